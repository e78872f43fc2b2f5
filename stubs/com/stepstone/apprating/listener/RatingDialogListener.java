// Stand-in for the rating-dialog library, which is not served here: what its dialog calls on the
// activity that opened it.
package com.stepstone.apprating.listener;

public interface RatingDialogListener {
    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
