/*
 * Shows a giveaway result list made of mixed items in one RecyclerView: winner rows, a header and
 * plain text lines. getItemViewType picks a type code from each item's runtime class, and
 * onCreateViewHolder and onBindViewHolder switch on the same code to build and fill the matching
 * holder. Winner rows are checked for every required child view before binding and alternate their
 * background by position. Header rows show a fixed string resource, while plain rows show the item
 * itself as text.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dramebex.gifty.R;
import com.dramebex.gifty.model.ResultHeaderModel;
import com.dramebex.gifty.model.response.PostCommentsModel;
import com.makeramen.roundedimageview.RoundedImageView;

import app.binding.TextItemBinding;
import app.common.CommonUtils;
import app.databinding.CellGiveawayWinnerBinding;

import java.util.ArrayList;
import java.util.List;

public final class GiveawayResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Mixed item list; anything that is neither a PostCommentsModel nor a ResultHeaderModel is
     * cast to String when bound.
     */
    public List<Object> items;

    public GiveawayResultAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.items.get(position) instanceof PostCommentsModel) {
            return 1001;
        } else if (this.items.get(position) instanceof ResultHeaderModel) {
            return 1002;
        } else {
            return 1000;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1001) {
            WinnerViewHolder mHolder = (WinnerViewHolder) holder;
            PostCommentsModel model = (PostCommentsModel) this.items.get(position);
            if (model != null) {
                // An empty or null thumbnail skips the image load.
                if (!TextUtils.isEmpty(model.getThumbnail())) {
                    Glide.with(context).load(model.getThumbnail())
                            .placeholder(R.drawable.user_place_holder).into(mHolder.binding.cellGiveawayWinnerImg);
                }
                mHolder.binding.cellGiveawayWinnerTxtUsername.setText(model.getUsername());
                mHolder.binding.cellGiveawayWinnerTxtComment.setText(model.getComment());
                // Rank is turned into a string so setText treats it as text and not as a string
                // resource ID.
                mHolder.binding.cellGiveawayWinnerTxtRank.setText(String.valueOf(model.getRank()));
                // Rows alternate backgrounds by adapter position: position 0 gets the blue
                // background, position 1 the plain one, position 2 blue again.
                if (position % 2 == 0) {
                    mHolder.binding.bgWinner.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_winner_blue));
                } else {
                    mHolder.binding.bgWinner.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_winner));
                }
            }
        } else if (getItemViewType(position) == 1000) {
            TextViewHolder mHolder = (TextViewHolder) holder;
            // The cast fails at bind time if a type-1000 item is not a String.
            String text = (String) this.items.get(position);
            mHolder.binding.text.setText(text);
        }
        else if (getItemViewType(position) == 1002) {
            HeaderViewHolder mHolder = (HeaderViewHolder) holder;
            // The header text comes from a fixed resource; the ResultHeaderModel's own contents
            // are not read.
            String text = context.getString(R.string.txt_result_header);
            mHolder.binding.text.setText(text);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1001) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_giveaway_winner, parent, false);
            // missingId tracks the child being checked, so the exception reports the first absent
            // view in this order.
            int missingId = R.id.bg_winner;
            ConstraintLayout bgWinner = (ConstraintLayout) CommonUtils.findChildViewById(R.id.bg_winner, view);
            if (bgWinner != null) {
                missingId = R.id.cell_giveaway_winner_bg_rank;
                // The rank background is required to exist but is not kept in the binding.
                if (CommonUtils.findChildViewById(R.id.cell_giveaway_winner_bg_rank, view) != null) {
                    missingId = R.id.cell_giveaway_winner_img;
                    RoundedImageView image = (RoundedImageView) CommonUtils.findChildViewById(R.id.cell_giveaway_winner_img, view);
                    if (image != null) {
                        missingId = R.id.cell_giveaway_winner_txt_comment;
                        TextView txtComment = (TextView) CommonUtils.findChildViewById(R.id.cell_giveaway_winner_txt_comment, view);
                        if (txtComment != null) {
                            missingId = R.id.cell_giveaway_winner_txt_rank;
                            TextView txtRank = (TextView) CommonUtils.findChildViewById(R.id.cell_giveaway_winner_txt_rank, view);
                            if (txtRank != null) {
                                missingId = R.id.cell_giveaway_winner_txt_username;
                                TextView txtUsername = (TextView) CommonUtils.findChildViewById(R.id.cell_giveaway_winner_txt_username, view);
                                if (txtUsername != null) {
                                    return new WinnerViewHolder(new CellGiveawayWinnerBinding((ConstraintLayout) view,
                                            bgWinner, image, txtComment, txtRank, txtUsername));
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (viewType == 1002) {
            // Header and plain text rows share the same layout and differ only in how they are
            // bound.
            return new HeaderViewHolder(TextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        } else {
            return new TextViewHolder(TextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }
    }

    /**
     * Holds the winner-row binding so binding can reach its views without lookups.
     */
    public final class WinnerViewHolder extends RecyclerView.ViewHolder {

        public CellGiveawayWinnerBinding binding;

        public WinnerViewHolder(CellGiveawayWinnerBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public final class TextViewHolder extends RecyclerView.ViewHolder {

        public TextItemBinding binding;

        public TextViewHolder(TextItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
    /**
     * Kept as its own class, distinct from TextViewHolder, though both wrap the same binding.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextItemBinding binding;

        public HeaderViewHolder(TextItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
