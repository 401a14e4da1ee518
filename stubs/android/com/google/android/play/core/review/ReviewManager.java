// Stand-in for Play's in-app review manager.
package com.google.android.play.core.review;

public class ReviewManager
{
}
