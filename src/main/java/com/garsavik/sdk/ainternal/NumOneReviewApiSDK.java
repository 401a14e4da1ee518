/*
 * Builds a Play in-app review manager from the given context when init runs and holds it in a
 * private field.
 */
package com.garsavik.sdk.ainternal;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class NumOneReviewApiSDK
{
    private ReviewManager reviewManager;

    public void init(Activity currActivity, Context context)
    {
        reviewManager = ReviewManagerFactory.create(context);
    }
}
