/*
 * Runs a giveaway draw for one post. onCreate reads the post from the intent and wires the button
 * to start. start checks the token balance, copies the three rule fields into the post and
 * requests the comments. The response goes to onComments, which calls the static draw and spends a
 * token only if the draw succeeds. The post is shared state: draw writes the winner lists into it,
 * and the same object goes to the result screen as a Serializable extra.
 */
package com.dramebex.gifty.ui.rule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dramebex.gifty.R;
import com.dramebex.gifty.model.request.PostCommentsRequestModel;
import com.dramebex.gifty.model.response.PostCommentsModel;
import com.dramebex.gifty.model.response.PostInfoResponseModel;

import app.coin.CoinManager;
import app.coin.DeviceIdUtil;
import app.coin.MessageDialog;
import common.Services;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the rules of a giveaway for the post under "KEY_POST", fetches its comments, draws the
 * winners for one token and opens GiveawayResultActivity.
 */
public class GiveawayRuleActivity extends AppCompatActivity {
    public static final Pattern MENTION = Pattern.compile("@[\\w.]+");
    public PostInfoResponseModel post;
    public View startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giveaway_rule);
        // Assumes the launching intent carries the post; without it the next line dereferences
        // null.
        post = (PostInfoResponseModel) getIntent().getSerializableExtra("KEY_POST");
        ((TextView) findViewById(R.id.rule_txt_owner)).setText(post.getUsername());
        ((TextView) findViewById(R.id.rule_txt_counts)).setText(
                getString(R.string.giveaway_rule_counts, post.getLikeCount(), post.getCommentCount()));
        startButton = findViewById(R.id.rule_btn_start);
        startButton.setOnClickListener(v -> start());
    }

    /** Reads the rules and, when a token is left, asks the API for the post's comments. */
    public void start() {
        // Checked before the request, but the token is only spent in onComments after a successful
        // draw, so a failed fetch or too few entries costs nothing.
        if (CoinManager.getTokens(this) < 1) {
            MessageDialog.show(getSupportFragmentManager(), getString(R.string.txt_not_enough_coin));
            return;
        }
        post.setWinnerCount(number(R.id.rule_edt_winners));
        post.setAlternativeWinnerCount(number(R.id.rule_edt_alternatives));
        post.setMentionCount(number(R.id.rule_edt_mentions));
        PostCommentsRequestModel request = new PostCommentsRequestModel();
        request.setPost_id(post.getId());
        request.setDeviceId(DeviceIdUtil.getUserId(this));
        // Blocks a second tap during the request; both callbacks re-enable it, and they run on the
        // main thread because Services posts callbacks to the main looper.
        startButton.setEnabled(false);
        Services.getInstance().postComments(request).enqueue(new Callback<List<PostCommentsModel>>() {
            @Override
            public void onResponse(Call<List<PostCommentsModel>> call, Response<List<PostCommentsModel>> response) {
                startButton.setEnabled(true);
                // Retrofit gives a null body for a non-2xx response, which onComments reports as
                // too few comments.
                onComments(response.body());
            }

            @Override
            public void onFailure(Call<List<PostCommentsModel>> call, Throwable t) {
                startButton.setEnabled(true);
                MessageDialog.show(getSupportFragmentManager(), t.getLocalizedMessage());
            }
        });
    }

    /** Draws from the fetched comments; a draw spends one token and opens the result screen. */
    public void onComments(List<PostCommentsModel> comments) {
        if (comments == null || !draw(post, comments)) {
            MessageDialog.show(getSupportFragmentManager(), getString(R.string.giveaway_rule_too_few));
            return;
        }
        // Spends locally first, then saves the new balance: 3 tokens become 2 and 2 is stored; the
        // null callback means no result is reported.
        CoinManager.addTokens(this, -1);
        CoinManager.instance.saveCoinCount(this, DeviceIdUtil.getUserId(this), CoinManager.getTokens(this), null);
        startActivity(new Intent(this, GiveawayResultActivity.class).putExtra("KEY_POST", post));
    }

    /**
     * Keeps the comments with at least the post's mention count of @mentions, the first of each
     * user, and fills the post's winner list (ranks 1..n) and alternative winner list at random.
     * False, and the lists untouched, when there is no winner to draw or too few comments.
     */
    public static boolean draw(PostInfoResponseModel post, List<PostCommentsModel> comments) {
        Set<PostCommentsModel> entries = new LinkedHashSet<>();
        for (PostCommentsModel comment : comments) {
            int mentions = 0;
            // A null comment text counts 0 mentions. With a mention count of 2, "hi @ann @bob.k"
            // finds 2 and enters, while "hi @ann" finds 1 and does not; an empty field gives 0, so
            // every comment enters.
            Matcher matcher = MENTION.matcher(comment.getComment() == null ? "" : comment.getComment());
            while (matcher.find()) {
                mentions++;
            }
            if (mentions >= post.getMentionCount()) {
                entries.add(comment);
            }
        }
        int winners = post.getWinnerCount();
        int alternatives = post.getAlternativeWinnerCount();
        if (winners < 1 || entries.size() < winners + alternatives) {
            return false;
        }
        List<PostCommentsModel> drawn = new ArrayList<>(entries);
        Collections.shuffle(drawn);
        for (int i = 0; i < winners + alternatives; i++) {
            // With 2 winners and 1 alternative, shuffled positions 0, 1 and 2 get ranks 1, 2 and
            // 1, with the last flagged as alternative; this changes the caller's comment objects.
            drawn.get(i).setRank(i < winners ? i + 1 : i - winners + 1);
            drawn.get(i).setAlternativeWinner(i >= winners);
        }
        // Copies instead of keeping subList views, which stay tied to drawn and are not
        // serializable when the post goes into the intent.
        post.setWinnerList(new ArrayList<>(drawn.subList(0, winners)));
        post.setAlternativeWinnerList(new ArrayList<>(drawn.subList(winners, winners + alternatives)));
        return true;
    }

    /**
     * Blank or non-numeric text gives 0, which draw treats as no winners when it is the winner
     * count.
     */
    private int number(int id) {
        try {
            return Integer.parseInt(((EditText) findViewById(id)).getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
