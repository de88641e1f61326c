/*
 * Holds the views of one winner cell, so an adapter can fill a row without searching it again.
 * There is no inflate method here: whoever builds it finds each view in the inflated cell and
 * passes it in, and nothing checks the views for null.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

/** Views of cell_giveaway_winner. */
public final class CellGiveawayWinnerBinding {
    public final ConstraintLayout rootView;
    /**
     * A layout inside the cell, apart from rootView.
     */
    public final ConstraintLayout bgWinner;
    public final RoundedImageView cellGiveawayWinnerImg;
    public final TextView cellGiveawayWinnerTxtComment;
    public final TextView cellGiveawayWinnerTxtRank;
    public final TextView cellGiveawayWinnerTxtUsername;

    public CellGiveawayWinnerBinding(ConstraintLayout rootView, ConstraintLayout bgWinner, RoundedImageView cellGiveawayWinnerImg,
                                     TextView cellGiveawayWinnerTxtComment, TextView cellGiveawayWinnerTxtRank,
                                     TextView cellGiveawayWinnerTxtUsername) {
        this.rootView = rootView;
        this.bgWinner = bgWinner;
        this.cellGiveawayWinnerImg = cellGiveawayWinnerImg;
        this.cellGiveawayWinnerTxtComment = cellGiveawayWinnerTxtComment;
        this.cellGiveawayWinnerTxtRank = cellGiveawayWinnerTxtRank;
        this.cellGiveawayWinnerTxtUsername = cellGiveawayWinnerTxtUsername;
    }
}
