/*
 * Shows a frameless dialog for an invalid link, with one dismiss card as its only action. onCreate
 * sets the frameless style and onCreateView checks that every expected view in the layout exists.
 * It then binds only the root and the dismiss card, styles the window and attaches
 * InvalidLinkDismissListener. onDestroy clears the binding. There is no callback and no text to
 * fill, and because setCancelable is never called, back presses can also close the dialog.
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dramebex.gifty.R;
import com.google.android.material.card.MaterialCardView;

import app.common.CommonUtils;
import databinding.InvalidLinkDialogBinding;

public class InvalidLinkDialogFragment extends DialogFragment {
    /**
     * Holds only the root and the dismiss card. It is set in onCreateView and cleared in
     * onDestroy.
     */
    public InvalidLinkDialogBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog's theme comes from getTheme below, not from the 0 passed here.
        this.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invalid_link_dialog, container, false);
        int id = R.id.dismiss_view;
        View child = CommonUtils.findChildViewById(R.id.dismiss_view, view);
        if (child != null) {
            MaterialCardView dismissView = (MaterialCardView) child;
            id = R.id.img_comment;
            if (((ImageView) CommonUtils.findChildViewById(R.id.img_comment, view)) != null) {
                id = R.id.img_invalid_bottom;
                if (((ImageView) CommonUtils.findChildViewById(R.id.img_invalid_bottom, view)) != null) {
                    id = R.id.img_invalid_top;
                    if (((ImageView) CommonUtils.findChildViewById(R.id.img_invalid_top, view)) != null) {
                        id = R.id.img_link;
                        if (((ImageView) CommonUtils.findChildViewById(R.id.img_link, view)) != null) {
                            id = R.id.img_private;
                            if (((ImageView) CommonUtils.findChildViewById(R.id.img_private, view)) != null) {
                                id = R.id.img_profil;
                                if (((ImageView) CommonUtils.findChildViewById(R.id.img_profil, view)) != null) {
                                    id = R.id.img_reels;
                                    if (((ImageView) CommonUtils.findChildViewById(R.id.img_reels, view)) != null) {
                                        id = R.id.img_story;
                                        if (((ImageView) CommonUtils.findChildViewById(R.id.img_story, view)) != null) {
                                            id = R.id.invalid_link_txt;
                                            if (((TextView) CommonUtils.findChildViewById(R.id.invalid_link_txt, view)) != null) {
                                                id = R.id.materialCardView2;
                                                // In this layout materialCardView2 must be a
                                                // ConstraintLayout. A view of another type there
                                                // would throw ClassCastException on this cast.
                                                if (((ConstraintLayout) CommonUtils.findChildViewById(R.id.materialCardView2, view)) != null) {
                                                    id = R.id.materialCardView3;
                                                    if (((MaterialCardView) CommonUtils.findChildViewById(R.id.materialCardView3, view)) != null) {
                                                        id = R.id.materialCardView4;
                                                        if (((MaterialCardView) CommonUtils.findChildViewById(R.id.materialCardView4, view)) != null) {
                                                            id = R.id.materialCardView5;
                                                            if (((MaterialCardView) CommonUtils.findChildViewById(R.id.materialCardView5, view)) != null) {
                                                                // The root cast requires the layout's top view to be
                                                                // a ConstraintLayout.
                                                                this.binding = new InvalidLinkDialogBinding((ConstraintLayout) view, dismissView);
                                                                // Window styling runs only when both the dialog and
                                                                // its window exist. The listener is attached in
                                                                // either case.
                                                                if (this.getDialog() != null && this.getDialog().getWindow() != null) {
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
                                                                        // Pushes the tinted layer's top edge down by the
                                                                        // display height. With a display 1920 px tall, that
                                                                        // layer starts 1920 px below the top.
                                                                        layerDrawable.setLayerInsetTop(1, size.heightPixels);
                                                                        window.setBackgroundDrawable(layerDrawable);
                                                                    }
                                                                }

                                                                // The dismiss card is the only view given a click
                                                                // handler.
                                                                this.binding.dismissView.setOnClickListener(new InvalidLinkDismissListener(this));
                                                                // Reads the root field directly, where the other
                                                                // dialog calls getRoot().
                                                                return this.binding.root;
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
            }
        }

        // Builds the exception message from the id of the lookup that returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the view references after destruction.
        this.binding = null;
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
