// Stand-in for the rating-dialog library, which is not served here: a plain dialog with a row of
// stars at the default rating, the note for the chosen star, and a comment box holding the default
// comment; its three buttons call the opening activity's RatingDialogListener.
package com.stepstone.apprating;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.List;

public class AppRatingDialog {
    private final Builder builder;
    private final Activity activity;

    private AppRatingDialog(Builder builder, Activity activity) {
        this.builder = builder;
        this.activity = activity;
    }

    /**
     * This stub builds a plain AlertDialog and shows it at once, so the dialog is not recreated
     * after a configuration change. The library instead shows its dialog through a DialogFragment.
     */
    public void show() {
        RatingDialogListener listener = (RatingDialogListener) activity;
        TextView title = new TextView(activity);
        title.setText(builder.title);
        title.setTextColor(ContextCompat.getColor(activity, builder.titleTextColor));
        title.setPadding(48, 32, 48, 0);
        title.setTextSize(20);
        RatingBar stars = new RatingBar(activity);
        stars.setNumStars(builder.numberOfStars);
        stars.setStepSize(1);
        stars.setRating(builder.defaultRating);
        TextView note = new TextView(activity);
        note.setText(noteFor(builder.defaultRating));
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> note.setText(noteFor((int) rating)));
        EditText comment = new EditText(activity);
        comment.setText(builder.defaultComment);
        comment.setTextColor(ContextCompat.getColor(activity, builder.commentTextColor));
        comment.setBackgroundColor(ContextCompat.getColor(activity, builder.commentBackgroundColor));
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 16, 48, 0);
        layout.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(note);
        layout.addView(comment);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCustomTitle(title)
                .setView(layout)
                .setPositiveButton(builder.positiveButtonText,
                        (d, which) -> listener.onPositiveButtonClicked((int) stars.getRating(), comment.getText().toString()))
                .setNegativeButton(builder.negativeButtonText, (d, which) -> listener.onNegativeButtonClicked())
                .setNeutralButton(builder.neutralButtonText, (d, which) -> listener.onNeutralButtonClicked())
                .create();
        dialog.getWindow().getAttributes().windowAnimations = builder.windowAnimation;
        dialog.show();
    }

    private String noteFor(int rating) {
        return rating >= 1 && rating <= builder.noteDescriptions.size() ? builder.noteDescriptions.get(rating - 1) : "";
    }

    public static class Builder {
        private String positiveButtonText;
        private String negativeButtonText;
        private String neutralButtonText;
        private int numberOfStars;
        private int defaultRating;
        private String title;
        private int titleTextColor;
        private List<String> noteDescriptions;
        private String defaultComment;
        private int commentTextColor;
        private int commentBackgroundColor;
        private int windowAnimation;

        public Builder setPositiveButtonText(String text) {
            positiveButtonText = text;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            negativeButtonText = text;
            return this;
        }

        public Builder setNeutralButtonText(String text) {
            neutralButtonText = text;
            return this;
        }

        public Builder setNumberOfStars(int numberOfStars) {
            this.numberOfStars = numberOfStars;
            return this;
        }

        public Builder setDefaultRating(int defaultRating) {
            this.defaultRating = defaultRating;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleTextColor(int colorRes) {
            titleTextColor = colorRes;
            return this;
        }

        /** The dialog shows no description text, so its colour is not used. */
        public Builder setDescriptionTextColor(int colorRes) {
            return this;
        }

        public Builder setNoteDescriptions(List<String> noteDescriptions) {
            this.noteDescriptions = noteDescriptions;
            return this;
        }

        public Builder setDefaultComment(String defaultComment) {
            this.defaultComment = defaultComment;
            return this;
        }

        public Builder setCommentTextColor(int colorRes) {
            commentTextColor = colorRes;
            return this;
        }

        public Builder setCommentBackgroundColor(int colorRes) {
            commentBackgroundColor = colorRes;
            return this;
        }

        public Builder setWindowAnimation(int styleRes) {
            windowAnimation = styleRes;
            return this;
        }

        public AppRatingDialog create(Activity activity) {
            return new AppRatingDialog(this, activity);
        }
    }
}
