/*
 * Click listener for FeedbackActivity entries that opens a screen chosen by type: 0 opens
 * AdComplaintActivity, 1 opens ProductFeedbackActivity, and any other value opens
 * RefundTutorialActivity. Each is started from the same activity with an explicit Intent and no
 * extras.
 */
package com.lantaza.yizhanshijianjidashi;

import android.content.Intent;
import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
  public final int type;
  public final FeedbackActivity activity;

  public NavigationClickListener(FeedbackActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    switch (type) {
      case 0: {
        FeedbackActivity complaintActivity = activity;
        complaintActivity.startActivity(new Intent(complaintActivity, AdComplaintActivity.class));
        break;
      }

      case 1: {
        FeedbackActivity feedbackActivity = activity;
        feedbackActivity.startActivity(new Intent(feedbackActivity, ProductFeedbackActivity.class));
        break;
      }

      default: {
        FeedbackActivity refundActivity = activity;
        refundActivity.startActivity(new Intent(refundActivity, RefundTutorialActivity.class));
        break;
      }
    }
  }
}
