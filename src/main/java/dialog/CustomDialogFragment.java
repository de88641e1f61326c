/*
 * Shows a frameless, non-cancelable dialog with optional yes and no buttons and reports each
 * button press to a DialogCallback. newInstance stores the callback and texts in public fields and
 * leaves the argument Bundle empty. The lifecycle runs in a set order: onCreate sets the frameless
 * style, onCreateView checks and binds the layout's views, styles the window and attaches the
 * three click listeners, and onResume writes the texts and hides the buttons if needed. onDestroy
 * then clears the binding. Each listener reads the callback at click time and closes the dialog
 * itself after calling it.
 */
package dialog;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dramebex.gifty.R;
import com.google.android.material.card.MaterialCardView;

import app.common.CommonUtils;
import callback.DialogCallback;
import databinding.CustomDialogBinding;

public class CustomDialogFragment extends DialogFragment {
    /**
     * Set only in onCreateView and cleared in onDestroy, so onResume relies on onCreateView having
     * run first.
     */
    public CustomDialogBinding binding;
    /**
     * Read by the three click listeners when a click happens. If it is null, every click does
     * nothing, and because the dialog cannot be cancelled it then stays open.
     */
    public DialogCallback callback;
    /**
     * Acts as the gate in onResume: subtitle, message and button visibility are applied only when
     * this is non-null.
     */
    public String title;
    public String subtitle;
    public String message;
    /**
     * When false, onResume hides both the yes and no cards.
     */
    public boolean showButtons;

    /**
     * The values go straight into fields, not into the Bundle. For example, newInstance(cb,
     * "Delete?", false, "sub", "msg") produces a dialog whose buttons are hidden once it resumes.
     */
    public static CustomDialogFragment newInstance(DialogCallback callback, String title, boolean showButtons, String subtitle, String message) {
        Bundle args = new Bundle();
        CustomDialogFragment fragment = new CustomDialogFragment();
        fragment.setArguments(args);
        fragment.callback = callback;
        fragment.title = title;
        fragment.showButtons = showButtons;
        fragment.subtitle = subtitle;
        fragment.message = message;
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog's theme comes from getTheme below, not from the 0 passed here.
        this.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_dialog, container, false);
        int id = R.id.dialog_no;
        View child = CommonUtils.findChildViewById(R.id.dialog_no, view);
        if (child != null) {
            MaterialCardView noButton = (MaterialCardView) child;
            id = R.id.dialog_txt;
            child = CommonUtils.findChildViewById(R.id.dialog_txt, view);
            if (child != null) {
                TextView dialogText = (TextView) child;
                id = R.id.dialog_yes;
                child = CommonUtils.findChildViewById(R.id.dialog_yes, view);
                if (child != null) {
                    MaterialCardView yesButton = (MaterialCardView) child;
                    id = R.id.dismiss_view;
                    child = CommonUtils.findChildViewById(R.id.dismiss_view, view);
                    if (child != null) {
                        MaterialCardView dismissView = (MaterialCardView) child;
                        id = R.id.guideline_20;
                        // Both 20% guidelines are only checked for presence and are never passed
                        // to the binding.
                        if (((Guideline) CommonUtils.findChildViewById(R.id.guideline_20, view)) != null) {
                            id = R.id.guideline_20_h;
                            if (((Guideline) CommonUtils.findChildViewById(R.id.guideline_20_h, view)) != null) {
                                id = R.id.guideline_80;
                                child = CommonUtils.findChildViewById(R.id.guideline_80, view);
                                if (child != null) {
                                    Guideline guideline80 = (Guideline) child;
                                    id = R.id.guideline_80_h;
                                    child = CommonUtils.findChildViewById(R.id.guideline_80_h, view);
                                    if (child != null) {
                                        Guideline guideline80H = (Guideline) child;
                                        id = R.id.imageView3;
                                        child = CommonUtils.findChildViewById(R.id.imageView3, view);
                                        if (child != null) {
                                            ImageView imageView = (ImageView) child;
                                            id = R.id.materialCardView2;
                                            child = CommonUtils.findChildViewById(R.id.materialCardView2, view);
                                            if (child != null) {
                                                MaterialCardView cardView = (MaterialCardView) child;
                                                id = R.id.txt_no;
                                                child = CommonUtils.findChildViewById(R.id.txt_no, view);
                                                if (child != null) {
                                                    TextView noText = (TextView) child;
                                                    id = R.id.txt_yes;
                                                    child = CommonUtils.findChildViewById(R.id.txt_yes, view);
                                                    if (child != null) {
                                                        TextView yesText = (TextView) child;
                                                        // The cast requires the inflated root to be a
                                                        // ConstraintLayout. Any other root type throws
                                                        // ClassCastException here.
                                                        this.binding = new CustomDialogBinding((ConstraintLayout) view, noButton, dialogText, yesButton, dismissView, guideline80, guideline80H, imageView, cardView, noText, yesText);
                                                        // Window styling is skipped when there is no dialog
                                                        // or window. Binding and listeners are still set up
                                                        // in that case.
                                                        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
                                                            // This plain transparent background is replaced a
                                                            // few lines later by the layered drawable.
                                                            this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                                            Window window = this.getDialog().getWindow();
                                                            if (window != null) {
                                                                // Transparent layer plus a tinted layer pushed down by the screen height
                                                                Drawable[] layers = new Drawable[2];
                                                                DisplayMetrics size = new DisplayMetrics();
                                                                window.getWindowManager().getDefaultDisplay().getMetrics(size);
                                                                GradientDrawable top = new GradientDrawable();
                                                                GradientDrawable above = new GradientDrawable();
                                                                above.setShape(GradientDrawable.RECTANGLE);
                                                                above.setColor(ContextCompat.getColor(this.getContext(), R.color.loading_transparent));
                                                                layers[0] = top;
                                                                layers[1] = above;
                                                                LayerDrawable layerDrawable = new LayerDrawable(layers);
                                                                // Layer 1's top edge is moved down by the display
                                                                // height. On a display reporting 2400 px, the tinted
                                                                // layer starts 2400 px below the drawable's top.
                                                                layerDrawable.setLayerInsetTop(1, size.heightPixels);
                                                                window.setBackgroundDrawable(layerDrawable);
                                                            }
                                                        }

                                                        // Back presses and touches outside the dialog do not
                                                        // close it, so only the click listeners' own dismiss
                                                        // calls close it.
                                                        this.setCancelable(false);
                                                        this.binding.dismissView.setOnClickListener(new DismissClickListener(this));
                                                        this.binding.yesButton.setOnClickListener(new YesClickListener(this));
                                                        this.binding.noButton.setOnClickListener(new NoClickListener(this));
                                                        return this.binding.getRoot();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id still holds the id of the first lookup that failed. For example, if dialog_yes is
        // missing, the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the view references once the fragment is destroyed; binding is null from here
        // on.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        // Runs on every resume, so the texts are written again each time the fragment comes back
        // to the foreground.
        super.onResume();
        if (this.title != null) {
            this.binding.titleText.setText(this.title);
            this.binding.messageText.setText(this.message);
            this.binding.subtitleText.setText(this.subtitle);
            // Nothing in this class makes the buttons visible again.
            if (!this.showButtons) {
                this.binding.noButton.setVisibility(View.GONE);
                this.binding.yesButton.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException ignored) {
            // showing after the state is saved is skipped
        }

    }

    @Override
    public final int getTheme() {
        return R.style.PreviewDialog;
    }

}
