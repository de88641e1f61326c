/*
 * Wraps the item_text row's root and its text view, so the result list's holders reach them
 * without searching the row again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dramebex.gifty.R;

/** Views of item_text: the header and text rows of the result list. */
public final class TextItemBinding {
    public final ConstraintLayout root;
    public final TextView text;

    public TextItemBinding(ConstraintLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout params, and the list adds the row
        // itself.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_text, parent, false);
        return new TextItemBinding(root, root.findViewById(R.id.text));
    }
}
