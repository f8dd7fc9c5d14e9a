package androidx.appcompat.app;

import android.content.DialogInterface;

/**
 * An alert dialog's parameters as the app sets them: the message (f) and the positive button's text (i)
 * and listener (j).
 */
public final class c_2 {
    public CharSequence f;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
}
