package b.a.k;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog and its builder (a_2), under the short names the makeup screen calls:
 * a(text) message, a(flag) cancelable, c/a/b(text, listener) the OK, cancel and third buttons,
 * a() the dialog.
 */
public class b_2 {

    public AlertDialog dialog;

    public b_2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class a_2 {
        public AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a_2 a(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public a_2 a(int message) {
            builder.setMessage(message);
            return this;
        }

        public a_2 a(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public a_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(text, listener);
            return this;
        }

        public b_2 a() {
            return new b_2(builder.create());
        }
    }
}
