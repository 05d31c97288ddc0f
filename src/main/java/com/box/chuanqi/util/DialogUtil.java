/*
 * Builds the app's alert dialogs: a plain notice, an update prompt on a custom layout, and a
 * prompt whose title and buttons depend on the arguments.
 */
package com.box.chuanqi.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.myinterface.ICallBack;

public class DialogUtil {

    public interface UpdateBack {
        void onOkClick(ProgressBar progressBar, AlertDialog alertDialog, TextView textView);
    }

    public static void noticeDialog(Context context, String text) {
        // A null listener only closes the dialog when the button is tapped.
        new AlertDialog.Builder(context).setTitle("公告").setMessage(text).setPositiveButton("我知道了", null).show();
    }

    /**
     * Shows the new version's notes; the button hands the progress bar and its own label to cb.
     */
    public static void updateDialog(Context context, String text, UpdateBack cb) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        ((TextView) view.findViewById(R.id.tv_update_text)).setText(text);
        ProgressBar progressBar = view.findViewById(R.id.progress_update);
        TextView button = view.findViewById(R.id.tv_update);
        // Not cancelable, so back and outside taps don't close it; the dialog object goes to cb,
        // which can dismiss it.
        AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle("发现新版本").setView(view).setCancelable(false).show();
        // The tap doesn't close the dialog. cb gets the bar, the dialog and the label, so it can
        // change them while the dialog stays up.
        button.setOnClickListener(v -> cb.onOkClick(progressBar, alertDialog, button));
    }

    /**
     * An empty title or cancel text leaves that part out.
     */
    public static void popupWarmPromptDialog(Context context, boolean cancelable, boolean showOk, String title, String content,
                                             String okText, String cancelText, ICallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(content).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // With showOk false there is no positive button, and okText is ignored.
        if (showOk) {
            builder.setPositiveButton(okText, (dialog, which) -> callBack.onOkClick());
        }
        // Each button closes the dialog after calling callBack, so callBack must be non-null
        // whenever a button is shown.
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, (dialog, which) -> callBack.onCancel());
        }
        builder.show();
    }
}
