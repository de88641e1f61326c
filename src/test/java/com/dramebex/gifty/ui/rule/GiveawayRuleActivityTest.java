/*
 * Tests the giveaway rule screen end to end, and its static draw method on its own. The first test
 * builds the activity for a post and fills in the rule fields. It then presses start twice: once
 * before any tokens are added, and once after adding two. Finally it checks the started result
 * activity and the token count. The test calls TestApi.start first so the activity talks to the
 * API replacement, and it uses Loopers.waitFor because replies land on the main looper from other
 * threads. The second test calls draw directly on a hand-made comment list and checks which users
 * qualify and when the draw refuses.
 */
package com.dramebex.gifty.ui.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import app.coin.CoinManager;
import com.dramebex.gifty.R;
import com.dramebex.gifty.model.response.PostCommentsModel;
import com.dramebex.gifty.model.response.PostInfoResponseModel;
import dialog.CustomDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import testutil.Loopers;
import testutil.TestApi;

@RunWith(RobolectricTestRunner.class)
public class GiveawayRuleActivityTest {

    @Test
    public void drawSpendsOneTokenAndOpensRankedDistinctWinners() {
        TestApi.start();
        PostInfoResponseModel post = new PostInfoResponseModel();
        post.setId("3001");
        post.setUsername("sunny.bakery");
        GiveawayRuleActivity activity = Robolectric.buildActivity(GiveawayRuleActivity.class,
                new Intent().putExtra("KEY_POST", post)).setup().get();
        ((EditText) activity.findViewById(R.id.rule_edt_winners)).setText("2");
        ((EditText) activity.findViewById(R.id.rule_edt_alternatives)).setText("1");
        ((EditText) activity.findViewById(R.id.rule_edt_mentions)).setText("2");
        activity.findViewById(R.id.rule_btn_start).performClick();
        // With no tokens added yet, pressing start ends in a CustomDialogFragment under the tag ""
        // instead of a draw, so no activity may be started.
        Loopers.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("") instanceof CustomDialogFragment);
        assertNull(shadowOf(activity).getNextStartedActivity());

        CoinManager.addTokens(activity, 2);
        // An empty comment list must neither start the result activity nor spend a token, so the
        // count stays at the two just added.
        activity.onComments(new ArrayList<>());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, CoinManager.getTokens(activity));
        activity.findViewById(R.id.rule_btn_start).performClick();
        // The second press has two tokens to spend, and the wait lasts until an activity has been
        // started from the main looper.
        Loopers.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GiveawayResultActivity.class.getName(), started.getComponent().getClassName());
        PostInfoResponseModel result = (PostInfoResponseModel) started.getSerializableExtra("KEY_POST");
        List<PostCommentsModel> drawn = new ArrayList<>(result.getWinnerList());
        drawn.addAll(result.getAlternativeWinnerList());
        // The two winners, ranked 1 and 2, come first, then the single alternative, whose ranking
        // starts again at 1.
        assertEquals(Arrays.asList(1, 2, 1), Arrays.asList(drawn.get(0).getRank(), drawn.get(1).getRank(), drawn.get(2).getRank()));
        HashSet<String> users = new HashSet<>();
        for (PostCommentsModel winner : drawn) users.add(winner.getUsername());
        // Only ana_k, tom_b and sam.p mention two people; ana_k comments twice.
        assertEquals(new HashSet<>(Arrays.asList("ana_k", "tom_b", "sam.p")), users);
        // One draw costs one token: two before, one after.
        assertEquals(1, CoinManager.getTokens(activity));
    }

    static PostCommentsModel comment(String user, String text) {
        PostCommentsModel model = new PostCommentsModel();
        model.setUsername(user);
        model.setComment(text);
        return model;
    }

    static PostInfoResponseModel rules(int winners, int alternatives, int mentions) {
        PostInfoResponseModel post = new PostInfoResponseModel();
        post.setWinnerCount(winners);
        post.setAlternativeWinnerCount(alternatives);
        post.setMentionCount(mentions);
        return post;
    }

    @Test
    public void drawRules() {
        List<PostCommentsModel> comments = Arrays.asList(comment("a", "@x"), comment("b", "@x @y.z"),
                comment("b", "@x @y again"), comment("c", "hi @x_1 and @q"), comment("d", null));
        // Mention filter and one entry per user: only b and c qualify with two mentions.
        PostInfoResponseModel post = rules(1, 1, 2);
        assertTrue(GiveawayRuleActivity.draw(post, comments));
        PostCommentsModel winner = post.getWinnerList().get(0), alternative = post.getAlternativeWinnerList().get(0);
        assertEquals(new HashSet<>(Arrays.asList("b", "c")), new HashSet<>(Arrays.asList(winner.getUsername(), alternative.getUsername())));
        assertFalse(winner.isAlternativeWinner());
        assertTrue(alternative.isAlternativeWinner());
        assertEquals(1, alternative.getRank());
        // Too few comments (b counts once), or no winner asked: no draw.
        PostInfoResponseModel tooFew = rules(2, 1, 2);
        assertFalse(GiveawayRuleActivity.draw(tooFew, comments));
        // A refused draw leaves the post's winner list untouched, still null.
        assertNull(tooFew.getWinnerList());
        assertFalse(GiveawayRuleActivity.draw(rules(0, 1, 0), comments));
        // With no mention rule all four users qualify, including d, whose comment is null, so four
        // winners can be drawn from four distinct users.
        assertTrue(GiveawayRuleActivity.draw(rules(4, 0, 0), comments));
    }
}
