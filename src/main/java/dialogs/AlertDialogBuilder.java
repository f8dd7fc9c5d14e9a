package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * AppCompat's alert dialog builder with its parameters in a: setup() starts them, create() applies them.
 */
public final class AlertDialogBuilder extends AlertDialog.Builder {
    public androidx.appcompat.app.c_2 a;

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public void setup() {
        this.a = new androidx.appcompat.app.c_2();
    }

    @Override
    public AlertDialog create() {
        setMessage(this.a.f);
        setPositiveButton(this.a.i, this.a.j);
        return super.create();
    }
}
