/*
 * Builds and shows a small floating popup with a title, a message and an optional tappable phone
 * number that opens the dialer. After the dialog is shown, a global-layout listener on the popup's
 * root view places the window against a given screen point. It computes the window offset from the
 * display size and the view's current height. The listener re-runs on each layout pass until two
 * passes in a row report the same height.
 */
package insurance.helpers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.toyota.mobile.R;

import insurance.utils.NumberUtils;
import insurance.utils.StringUtiles;

public class PopupDialog {

    /**
     * content needs at least three entries: title, message, and phone text ("" to omit the link).
     * position is a screen point [x, y] that the popup is placed against.
     */
    public static Dialog mediumPopupDialog(final Context context, final String[] content, int[] position) {
        final Dialog dialog = new Dialog(context, R.style.DialogMinWidth);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.insurance_d_gift_popup);
        final TextView title = dialog.findViewById(R.id.d_gift_popup_title);
        TextView message = dialog.findViewById(R.id.d_gift_popup_message);
        ImageView closeButton = dialog.findViewById(R.id.d_gift_popup_close_btn);
        final View parentView = dialog.findViewById(R.id.d_gift_popup_parent);

        title.setText(content[0]);
        message.setText(content[1]);


        // A non-empty third entry becomes a link span appended after a space, and tapping it
        // passes that same text to openDialIntent.
        if (!content[2].equals("")) {
            SpannableString link = StringUtiles.makeLinkSpan(content[2], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupDialog.openDialIntent(context, content[2]);
                }
            });
            // Colours the whole link span white, from index 0 to the end of the phone text.
            link.setSpan(new ForegroundColorSpan(0xFFFFFFFF), 0, content[2].length(), 0);
            message.append(" ");
            message.append(link);
            StringUtiles.makeLinksFocusable(message);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        final Point displaySize = new Point();
        // The display width is needed because, with RIGHT gravity, lp.x counts leftwards from the
        // screen's right edge rather than from the left.
        dialog.getWindow().getWindowManager().getDefaultDisplay().getSize(displaySize);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.0f;
        lp.gravity = Gravity.RIGHT | Gravity.TOP;
        dialog.show();


            // This is a one-element array so the anonymous listener can update the last seen
            // height between layout passes.
            final int[] lastMeasureSize = {0};
            ViewTreeObserver viewTreeObserver = parentView.getViewTreeObserver();

            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Once a pass sees the same height as the previous one, the listener
                        // unregisters itself, but it still applies the position for this final
                        // pass.
                        if (lastMeasureSize[0] == parentView.getHeight()) {
                            parentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        lastMeasureSize[0] = parentView.getHeight();
                        // Example: display width 1080, anchor x 900 and 30dp at density 3 (90px)
                        // give lp.x = 1080 - 900 - 90 = 90, so the window's right edge sits 90px
                        // from the screen edge.
                        lp.x = displaySize.x - position[0] - NumberUtils.dpToPx(context, 30);
                        // With TOP gravity this puts the popup's bottom at the anchor y; for
                        // example, y 1200 and height 300 put its top at 900.
                        lp.y = position[1] - parentView.getHeight();
                        dialog.getWindow().setAttributes(lp);
                    }
                });
        }
        return dialog;
    }

    private static void openDialIntent(Context context, String number) {
        String tel = "tel:" + number.trim();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(tel));
        context.startActivity(intent);
    }

}
