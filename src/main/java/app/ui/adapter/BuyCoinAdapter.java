/*
 * Shows a list of coin packs for purchase in a RecyclerView and starts a purchase when a row is
 * tapped. onCreateViewHolder inflates the row layout, checks that every required child view exists
 * and wraps them in a binding, and onBindViewHolder fills that binding from the BuyCoinModel at
 * the holder's adapter position. Special packs show a detail line and a remote image, while
 * ordinary packs show a bundled drawable loaded under a version and night-mode signature. The
 * click listener reads the same models list and hands the chosen package and the PurchaseFragment
 * to a PurchaseListener.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.dramebex.gifty.R;
import com.dramebex.gifty.model.BuyCoinModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerFamily;
import com.revenuecat.purchases.Purchases;

import app.coin.AppUtils;
import app.common.CommonUtils;
import app.common.LoadingDialog;
import app.purchase.PurchaseListener;
import app.databinding.HolderBuyCoinBinding;
import app.purchase.PurchaseFragment;

import glide.signature.ResourceSignature;
import glide.signature.VersionSignatures;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class BuyCoinAdapter extends RecyclerView.Adapter {

    /**
     * The list passed to the constructor, kept by reference, so changes the caller makes to it
     * show here; bind and click both index into it.
     */
    public List<BuyCoinModel> models;
    public Context context;
    /**
     * Supplies the loading dialog and activity used when a row is tapped, and is passed on to the
     * PurchaseListener.
     */
    public PurchaseFragment listener;

    public BuyCoinAdapter(Activity fa, ArrayList<BuyCoinModel> models, PurchaseFragment listener) {
        this.context = fa;
        this.models = models;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (models != null)
            return models.size();
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BuyCoinViewHolder; the model
        // is looked up by the holder's adapter position, not the position argument.
        BuyCoinViewHolder mHolder = (BuyCoinViewHolder) holder;
        BuyCoinModel model = models.get(mHolder.getAdapterPosition());
        // Both branches set detailText visibility because holders are recycled and could still
        // show a previous row's state.
        if (model.isSpecialPacket()) {
            mHolder.detailText.setVisibility(View.VISIBLE);
            mHolder.detailText.setText(model.getDetail());
            Glide.with(context)
                    .load(model.getImage()).into(mHolder.binding.imageToken);
        } else {
            RequestManager requestManager = Glide.with(context);
            RequestBuilder<Drawable> loaded = requestManager.as(Drawable.class).load(R.drawable.ic_purchase);
            // The resource signature combines the app version (cached per package) with the night mode
            String packageName = context.getPackageName();
            // One version key is kept per package name, so package info is read only on the first
            // bind that finds no cached key.
            Key versionKey = VersionSignatures.cache.get(packageName);
            if (versionKey == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature",
                            "Cannot resolve info for" + context.getPackageName(), e);
                    packageInfo = null;
                }
                // If package info cannot be read, a random UUID stands in as the version, so the
                // key is unique for this cache entry.
                String version = packageInfo != null
                        ? String.valueOf(packageInfo.versionCode)
                        : UUID.randomUUID().toString();
                ObjectKey newKey = new ObjectKey(version);
                // If another caller stored a key first, putIfAbsent returns it and that key is
                // used; a null return means newKey was stored.
                versionKey = VersionSignatures.cache.putIfAbsent(packageName, newKey);
                if (versionKey == null) {
                    versionKey = newKey;
                }
            }
            // Night-mode bits of the ui mode
            int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // Glide keeps images with different signatures as separate cache entries, so switching
            // night mode (for example UI_MODE_NIGHT_NO to UI_MODE_NIGHT_YES) or changing
            // versionCode loads the drawable afresh.
            ResourceSignature signature = new ResourceSignature(nightMode, versionKey);
            loaded.apply(new RequestOptions().signature(signature)).into(mHolder.binding.imageToken);
            mHolder.detailText.setVisibility(View.GONE);
        }
        mHolder.priceText.setText(model.getPrice().replace("\u00A0", ""));
        mHolder.countText.setText(context.getString(R.string.txt_giveaways, model.getCoinCount()));
        // The badge appears only for a positive discount; zero or a negative value hides it so
        // recycled rows don't keep an old badge.
        if (model.getDiscount() > 0) {
            mHolder.binding.txtDiscount.setVisibility(View.VISIBLE);
            mHolder.binding.txtDiscount.setText(context.getString(R.string.purchase_discount, model.getDiscount()));
        } else {
            mHolder.binding.txtDiscount.setVisibility(View.GONE);
        }
        // Each shape is rebuilt from the view's current shape model, so only the named corners
        // change and the others keep their layout values.
        mHolder.binding.priceCardView.setShapeAppearanceModel(
                mHolder.binding.priceCardView.getShapeAppearanceModel()
                        .toBuilder()
                        .setBottomLeftCorner(CornerFamily.ROUNDED, AppUtils.dpToPx(context, 1))
                        .build());
        mHolder.binding.clicker.setShapeAppearanceModel(
                mHolder.binding.clicker.getShapeAppearanceModel()
                        .toBuilder()
                        .setBottomLeftCorner(CornerFamily.ROUNDED, AppUtils.dpToPx(context, 13))
                        .setTopLeftCorner(CornerFamily.ROUNDED, AppUtils.dpToPx(context, 13))
                        .build());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_buy_coin, parent, false);
        // missingId always holds the ID being checked, so the exception names the first required
        // child that is absent.
        int missingId = R.id.clicker;
        MaterialCardView clicker = (MaterialCardView) CommonUtils.findChildViewById(R.id.clicker, view);
        if (clicker != null) {
            missingId = R.id.image_token;
            ImageView imageToken = (ImageView) CommonUtils.findChildViewById(R.id.image_token, view);
            if (imageToken != null) {
                missingId = R.id.linearLayout;
                // This view is checked to exist but is not passed to the binding.
                if (CommonUtils.findChildViewById(R.id.linearLayout, view) != null) {
                    missingId = R.id.priceCardView;
                    MaterialCardView priceCardView = (MaterialCardView) CommonUtils.findChildViewById(R.id.priceCardView, view);
                    if (priceCardView != null) {
                        missingId = R.id.txt_count;
                        TextView txtCount = (TextView) CommonUtils.findChildViewById(R.id.txt_count, view);
                        if (txtCount != null) {
                            missingId = R.id.txt_detail;
                            TextView txtDetail = (TextView) CommonUtils.findChildViewById(R.id.txt_detail, view);
                            if (txtDetail != null) {
                                missingId = R.id.txt_discount;
                                TextView txtDiscount = (TextView) CommonUtils.findChildViewById(R.id.txt_discount, view);
                                if (txtDiscount != null) {
                                    missingId = R.id.txt_price;
                                    TextView txtPrice = (TextView) CommonUtils.findChildViewById(R.id.txt_price, view);
                                    if (txtPrice != null) {
                                        return new BuyCoinViewHolder(new HolderBuyCoinBinding((ConstraintLayout) view,
                                                clicker, imageToken, priceCardView, txtCount, txtDetail, txtDiscount,
                                                txtPrice));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // missing ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inner class, so the click listener can read the adapter's models and listener fields; the
     * three text views are shortcuts into the binding.
     */
    public final class BuyCoinViewHolder extends RecyclerView.ViewHolder {

        public TextView detailText, countText, priceText;
        public HolderBuyCoinBinding binding;

        public BuyCoinViewHolder(HolderBuyCoinBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            this.priceText = binding.txtPrice;
            this.detailText = binding.txtDetail;
            this.countText = binding.txtCount;
            this.binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The model is looked up at tap time, so it reflects the row's current
                    // position rather than the one it was bound at.
                    BuyCoinModel model = models.get(getAdapterPosition());
                    PurchaseFragment handler = listener;
                    LoadingDialog loadingDialog = handler.loadingDialog;
                    // The dialog is optional; when the fragment has none, the purchase still
                    // starts.
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    // The PurchaseListener gets both the fragment and the model, so the result
                    // callback knows which pack was bought.
                    Purchases.getSharedInstance().purchasePackage(handler.activity, model.getaPackage(),
                            new PurchaseListener(handler, model));
                }
            });
        }
    }
}
