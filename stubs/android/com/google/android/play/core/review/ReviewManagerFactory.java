// Stand-in for Play's in-app review factory.
package com.google.android.play.core.review;

import android.content.Context;
import android.util.Log;

public class ReviewManagerFactory
{
    public static ReviewManager create(Context context)
    {
        Log.d("PlayReview", "create " + context.getPackageName());
        // Returns an empty manager that can run no review flow.
        return new ReviewManager();
    }
}
