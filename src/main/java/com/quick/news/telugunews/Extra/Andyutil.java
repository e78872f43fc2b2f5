/*
 * Static UI helpers for Android screens. One custom loading dialog is shared through a static
 * field, opened by showCustomProgressDialog and closed by removeCustomProgressDialog. A separate
 * ProgressDialog is also kept in a static field, opened by displayCustomProgress and closed by
 * dismissCustomProgress. Also provides a snackbar with a chosen text colour and a RecyclerView
 * decoration that spaces grid cells evenly. Because the dialogs are static, every screen that
 * calls these methods works on the same instance.
 */
package com.quick.news.telugunews.Extra;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quick.news.telugunews.R;
import com.wang.avi.AVLoadingIndicatorView;

public class Andyutil {


    /**
     * Holds the one loading dialog shared by all callers. It is set back to null only by
     * removeCustomProgressDialog.
     */
    private static Dialog mDialog;

    public static void showCustomProgressDialog(Context context, String message, boolean isCancelable) {
        try {
            // A null or empty message falls back to "Loading...".
            if (message == null || message.equalsIgnoreCase(""))
                message = "Loading...";
            // A new dialog is built only when none exists or the old one is no longer visible. A
            // second call while one is showing keeps the first dialog, and the new message is
            // ignored.
            if (mDialog == null || !mDialog.isShowing()) {
                mDialog = new Dialog(context, R.style.MyDialog);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setCancelable(isCancelable);
                mDialog.setContentView(R.layout.progress_bar_cancel);
                ((TextView) mDialog.findViewById(R.id.progressbar_text)).setText(message);
                ((AVLoadingIndicatorView) mDialog.findViewById(R.id.lv_news)).show();
            }
            // Shows the dialog only if it is hidden, so repeated calls do not show it twice.
            if (!mDialog.isShowing())
                mDialog.show();
        } catch (IllegalArgumentException e) {
            // Each exception is printed and swallowed, so a failure leaves no dialog on screen but
            // never reaches the caller.
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeCustomProgressDialog() {
        try {
            // Acts only on a dialog that is showing. Nulling the field lets the next show call
            // build a fresh dialog for whatever context it is given.
            if (mDialog != null && mDialog.isShowing()) {
                ((AVLoadingIndicatorView) mDialog.findViewById(R.id.lv_news)).hide();
                mDialog.dismiss();
                mDialog = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A color of 0 selects white text; any other int is used directly as an ARGB colour.
     */
    public static void showSnackBar(View views, String message, int color) {
        Snackbar snackbar = Snackbar.make(views, message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        if(color==0){
            textView.setTextColor(Color.WHITE);
        }else {
            textView.setTextColor(color);
        }

        snackbar.show();
    }
    /**
     * Splits spacing between neighbouring cells so every gap equals spacing. With spanCount 3,
     * spacing 30 and includeEdge true, the left/right offsets are 30/10, 20/20 and 10/30. Adjacent
     * cells then sum to 30, and the outer edges are 30.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column
            if (includeEdge) {
                outRect.left = spacing - (column * spacing / spanCount); // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // With edges on, only the first row gets top space, and every row gets bottom
                // space, so rows sit spacing apart.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spanCount 3 and spacing 30 give 0/20, 10/10 and 20/0, so the
                // outer edges are 0 and the inner gaps are 30.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /  spanCount) * spacing)

                // Every row except the first gets top space, which leaves no gap above the grid.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    static Dialog customProgress;
    static ProgressDialog progressBar;
    public static void displayCustomProgress(Context context) {
        // Any earlier ProgressDialog is dismissed first, so only the newest one is tracked.
        if (progressBar != null) {
            progressBar.dismiss();
        }
        progressBar = new ProgressDialog(context, R.style.MyTheme1);
        progressBar.setCancelable(false);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.show();
    }

    /**
     * Expects displayCustomProgress to have set progressBar beforehand. The field is not cleared,
     * so a later call dismisses the same dialog again.
     */
    public static void dismissCustomProgress() {
        progressBar.dismiss();
    }

}
