/*
 * Robolectric tests that launch QuizActivity through the package's launcher intent and check the
 * quiz screen, the answer flow, the end-of-round score sheet and the toolbar menu actions. Each
 * test gets a fresh activity from launch(). The helpers read the private shuffled bank by
 * reflection, tap a card whose text does or does not equal the current answer, and then idle the
 * main looper until the next question loads. playRound chains answer and wait once per pattern
 * entry and returns the dialog left showing, which sheetRows reads by binding every adapter row by
 * hand.
 */
package com.calvaro.htmlquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Drives QuizActivity as the launcher starts it, one test for each job of the app. */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /**
     * The web store listing, expected in both the score share text and the app share text.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.calvaro.htmlquiz&hl=en";
    /**
     * CARDS[i] and TEXTS[i] name the card and the label of the same option, so an index found by
     * label text can be used to tap its card.
     */
    private static final int[] CARDS = {R.id.option1_cardView, R.id.option2_cardView, R.id.option3_cardView, R.id.option4_cardView};
    private static final int[] TEXTS = {R.id.option1_textView, R.id.option2_textView, R.id.option3_textView, R.id.option4_textView};

    private QuizActivity activity;

    @Before
    public void launch() {
        activity = start();
    }

    /** Starts QuizActivity through the manifest's launcher entry. */
    static QuizActivity start() {
        // Resolving the launcher intent from the package manager checks that the manifest's
        // launcher entry really names QuizActivity, rather than building the activity directly.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calvaro.htmlquiz");
        assertEquals(QuizActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so the first question is
        // already on screen when this returns.
        return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private ArrayList<QuizModel> bank() throws Exception {
        // The private field is read by name, so renaming quizModelArrayList breaks every caller of
        // bank(). Field.get returns the activity's live list itself, so later reshuffles show
        // through it.
        Field field = QuizActivity.class.getDeclaredField("quizModelArrayList");
        field.setAccessible(true);
        return (ArrayList<QuizModel>) field.get(activity);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the card holding the answer, or another one, and returns the tapped card. */
    private CardView answer(boolean right) throws Exception {
        // current_position indexes the bank directly, so the question on screen is
        // bank().get(current_position).
        String answer = bank().get(activity.current_position).getAnswer();
        for (int i = 0; i < 4; i++) {
            // Comparing the equality result with right picks the first card whose label equals the
            // answer when right is true, and otherwise the first card whose label differs.
            if (text(TEXTS[i]).equals(answer) == right) {
                CardView card = activity.findViewById(CARDS[i]);
                card.performClick();
                return card;
            }
        }
        // Reached when no card fits the request, for example when no label equals the answer and
        // right is true.
        throw new AssertionError("no option to tap");
    }

    private void waitForNext() {
        // idleFor runs every main-looper message due within the next 450 ms, so the activity's
        // delayed load of the next question must fall inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
    }

    private static void assertBackground(int drawable, View view) {
        // Only the fill colour is compared, because separate drawable instances are not equal
        // objects. Two designs that share a colour would not be told apart.
        GradientDrawable expected = (GradientDrawable) view.getContext().getDrawable(drawable);
        assertEquals(expected.getColor(), ((GradientDrawable) view.getBackground()).getColor());
    }

    /** Plays a round, answering question i right where pattern[i] is set, and returns the sheet. */
    private Dialog playRound(boolean[] pattern) throws Exception {
        for (boolean right : pattern) {
            answer(right);
            waitForNext();
        }
        // The latest dialog is the one that appeared after the final answer. Asserting that it is
        // showing confirms the round ended on the sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private static boolean[] alternating() {
        // A new array is all false, so only the even indexes are true: questions 0, 2, …, 18 are
        // answered right and ten are answered wrong, for a score of 10.
        boolean[] pattern = new boolean[20];
        for (int i = 0; i < 20; i += 2) pattern[i] = true;
        return pattern;
    }

    private List<String> sheetRows(Dialog sheet) {
        RecyclerView list = sheet.findViewById(R.id.recycler_view);
        // The raw cast lets createViewHolder and bindViewHolder be called without naming the
        // adapter's own ViewHolder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows are created and bound by hand instead of read from laid-out children, so every
            // position is read even if the list never measured or scrolled to it.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.question_textView)).getText()
                    + " | " + ((TextView) holder.itemView.findViewById(R.id.result_textView)).getText());
        }
        return rows;
    }

    private Intent sharedText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE).toString());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT. The checks below apply to
        // that inner intent, which is returned so its text can be read.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("HTML Quiz", send.getStringExtra(Intent.EXTRA_SUBJECT));
        return send;
    }

    private Intent menu(int item) {
        // clickMenuItem calls the activity's options-item handling for that id.
        // getNextStartedActivity then pops the intent that was started, or null if none was.
        shadowOf(activity).clickMenuItem(item);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launchShowsTheFirstOfAShuffledBank() throws Exception {
        Toolbar toolbar = activity.findViewById(R.id.main_toolbar);
        assertEquals("HTML Quiz", toolbar.getTitle().toString());
        assertNotNull(toolbar.getMenu().findItem(R.id.more_apps));
        // The counter starts at 1 of 20 while the bank holds 40, so a round asks only the first 20
        // questions after the shuffle.
        assertEquals("Question Attempted : 1/20", text(R.id.question_number));
        QuizModel first = bank().get(0);
        assertEquals(40, bank().size());
        assertEquals(first.getQuestion(), text(R.id.question));
        assertEquals(first.getOption1(), text(R.id.option1_textView));
        assertEquals(first.getOption4(), text(R.id.option4_textView));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.explanation_text_textView).getVisibility());

        // Five more launches each shuffle again, and seeing at least two different first questions
        // shows the order varies. If the shuffle were uniform, all five matching by chance would
        // have odds of (1/40)^4, about 4 in 10 million.
        Set<String> firstQuestions = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            firstQuestions.add(((TextView) start().findViewById(R.id.question)).getText().toString());
        }
        assertTrue(firstQuestions.size() > 1);
    }

    @Test
    public void rightAnswerColoursTheCardAndLoadsTheNextQuestion() throws Exception {
        CardView card = answer(true);
        assertBackground(R.drawable.right_btn_design, card);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.explanation_heading_textView).getVisibility());
        assertEquals(1, activity.current_score);
        // A second tap during the delay answers nothing.
        activity.findViewById(CARDS[3]).performClick();
        // Only one result is recorded, so the extra tap adds no row and, with the score still
        // checked at 1 above, changes nothing before the next question loads.
        assertEquals(1, activity.rightWrongModelArrayList.size());

        waitForNext();
        // After the wait, the counter and the question move on to bank index 1, and every card is
        // reset to the default background.
        assertEquals("Question Attempted : 2/20", text(R.id.question_number));
        assertEquals(bank().get(1).getQuestion(), text(R.id.question));
        for (int id : CARDS) assertBackground(R.drawable.default_btn_design, activity.findViewById(id));
    }

    @Test
    public void wrongAnswerScoresNothingAndExplainsThatQuestion() throws Exception {
        String explanation = bank().get(0).getExplanation();
        CardView card = answer(false);
        assertBackground(R.drawable.wrong_btn_design, card);
        assertEquals(0, activity.current_score);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.explanation_heading_textView).getVisibility());
        assertEquals("Explanation", text(R.id.explanation_heading_textView));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.explanation_text_textView).getVisibility());
        assertEquals(explanation, text(R.id.explanation_text_textView));

        waitForNext();
        assertEquals("Question Attempted : 2/20", text(R.id.question_number));
        // Loading the next question hides the explanation again.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.explanation_text_textView).getVisibility());
        for (int id : CARDS) assertBackground(R.drawable.default_btn_design, activity.findViewById(id));
    }

    @Test
    public void scoreSheetListsEachQuestionAskedWithItsResult() throws Exception {
        boolean[] pattern = alternating();
        // The first 20 entries are copied before playing, because bank() is the live list and the
        // sheet must show entries 0 to 19 in the order they were asked.
        List<QuizModel> asked = new ArrayList<>(bank().subList(0, 20));
        Dialog sheet = playRound(pattern);

        assertEquals("Your score is 10", ((TextView) sheet.findViewById(R.id.total_score)).getText().toString());
        List<String> rows = sheetRows(sheet);
        assertEquals(20, rows.size());
        for (int i = 0; i < 20; i++) {
            // Row i must pair question i of the bank with pattern[i], matching the adapter's
            // index-for-index pairing.
            assertEquals(asked.get(i).getQuestion() + " | " + (pattern[i] ? "Right" : "Wrong"), rows.get(i));
        }
        // Back does not dismiss the sheet, so the dialog must be left through its own buttons.
        sheet.onBackPressed();
        assertTrue(sheet.isShowing());
    }

    @Test
    public void restartStartsAFreshRound() throws Exception {
        // A snapshot is taken because bank() returns the live list that restart reshuffles.
        List<QuizModel> before = new ArrayList<>(bank());
        // An all-false pattern answers every question wrong, for a score of 0.
        Dialog sheet = playRound(new boolean[20]);
        sheet.findViewById(R.id.restart_quiz_btn).performClick();

        assertFalse(sheet.isShowing());
        // The reshuffled order must differ from the snapshot. A shuffle could repeat the same
        // order of 40, with odds of 1 in 40!, which the test accepts.
        assertNotEquals(before, bank());
        assertEquals("Question Attempted : 1/20", text(R.id.question_number));
        assertEquals(bank().get(0).getQuestion(), text(R.id.question));

        boolean[] allRight = new boolean[20];
        Arrays.fill(allRight, true);
        // The all-right round after restart must score 20 with 20 Right rows. If restart kept the
        // earlier all-wrong results, the list would hold 40 rows and the first 20 would read
        // Wrong.
        sheet = playRound(allRight);
        assertEquals("Your score is 20", ((TextView) sheet.findViewById(R.id.total_score)).getText().toString());
        List<String> rows = sheetRows(sheet);
        assertEquals(20, rows.size());
        for (String row : rows) assertTrue(row, row.endsWith(" | Right"));
    }

    @Test
    public void shareScoreSendsTheScoreAndTheStoreLink() throws Exception {
        Dialog sheet = playRound(alternating());
        sheet.findViewById(R.id.share_score_btn).performClick();

        String text = sharedText(shadowOf(activity).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT);
        // The "10 out of 20" follows from the alternating pattern used for this round.
        assertTrue(text, text.contains("My Score is 10 out of 20"));
        assertTrue(text, text.contains(STORE));
    }

    @Test
    public void profileItemOpensTheProfilePage() {
        Intent intent = menu(R.id.main_insta);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://www.instagram.com/example_user/"), intent.getData());
    }

    @Test
    public void bothShareItemsShareTheApp() {
        // Both menu ids must build the same app-share intent with identical text.
        for (int item : new int[]{R.id.main_share, R.id.share}) {
            assertEquals("Html Quiz App\n" + STORE, sharedText(menu(item)).getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void rateOpensTheMarketListingOrElseTheWebListing() {
        // By default Robolectric records any started intent, so the market URI is accepted on the
        // first click.
        Intent market = menu(R.id.rate);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.calvaro.htmlquiz"), market.getData());

        // This is http, unlike the https of STORE.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.calvaro.htmlquiz");
        // checkActivities(true) makes startActivity throw for intents that nothing resolves. Only
        // the web URI is registered, so the market intent fails and the handler must fall back to
        // this listing.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        Intent fallback = menu(R.id.rate);
        assertEquals(Intent.ACTION_VIEW, fallback.getAction());
        assertEquals(web, fallback.getData());
    }

    @Test
    public void moreAppsOpensTheStoreSearch() {
        Intent intent = menu(R.id.more_apps);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/search?q=pub%3AExample%20Developer&c=apps"), intent.getData());
    }
}
