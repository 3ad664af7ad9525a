package com.aldazo.evtaria.speakerclient.ui.history;

import static host.Screens.await;
import static host.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.sdk.orion.ui.baselibrary.db.OrionSdkSQLiteHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import host.SignedIn;
import standin.cloud.CloudServer;
import standin.cloud.HistoryIntents;
import standin.cloud.PlayerIntents;
import standin.cloud.Speaker;

/**
 * The conversation with the speaker, opened from the Content tab's chat icon: the newest exchanges
 * show, scrolling up pages in older ones, and a typed query goes to the speaker, which answers it; answers
 * with cards and pushed messages show what their cards carry.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    /**
     * Opens the chat from the Content tab's icon, as a fresh install: the history the chat keeps of the last
     * page it showed (orion_sdk.db, whose helper is static and outlives a test) is emptied, as the cloud's was.
     */
    private static Activity openChat(HomeActivity home) {
        OrionSdkSQLiteHelper.getInstance().getWritableDatabase().delete("speaker_history_local", null, null);
        home.findViewById(R.id.img_information_flow).performClick();
        return SignedIn.build(shadowOf(home.getApplication()).getNextStartedActivity());
    }

    @Test
    public void scrollOlderAndTypeAQuery() {
        HomeActivity home = SignedIn.openHome();
        Speaker speaker = CloudServer.start().speaker(SignedIn.SN);
        speaker.answers("播放儿歌", "好的，为你播放儿歌");
        for (int i = 1; i <= 12; i++) speaker.say("问题" + i);
        Activity chat = openChat(home);
        View root = chat.getWindow().getDecorView();
        await(() -> shows(root, "问题12"));

        // the first page holds the newest ten; scrolling to the top pages in the older ones
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = chat.findViewById(R.id.home_list_view);
        list.smoothScrollToPosition(0);
        await(() -> list.getAdapter().getItemCount() > 12);
        list.scrollToPosition(2); // below the greeting card that heads the history
        await(() -> shows(root, "问题1"));

        EditText query = chat.findViewById(R.id.et_input_query);
        query.setText("播放儿歌");
        chat.findViewById(R.id.iv_send).performClick();
        await(() -> query.getText().length() == 0);
        java.util.Map<String, Object> said = HistoryIntents.latest(speaker);
        assertEquals("播放儿歌", ((java.util.Map<?, ?>) said.get("request")).get("text"));
        assertEquals("好的，为你播放儿歌", ((java.util.Map<?, ?>) said.get("response")).get("text"));
    }

    /** Each card type the chat knows, as the speaker answered with it: what was said, the answer, the card, texts its row shows. */
    private static final String[][] CARDS = {
            {"看看猫", "一张猫的图片", "{ui:[{type:'Image',attr:{title:'猫'},bg:{image:''}}]}", "一张猫的图片"},
            {"播放故事", "为你播放故事", "{ui:[{type:'ImageText',attr:{title:'小猪佩奇',subTitle:'第1集',image:''}}]}", "小猪佩奇", "第1集"},
            {"我的闹钟", "你有两个闹钟", "{ui:[{type:'ImageTextButton',attr:{title:'07:00 起床',button:{text:'修改',link:'ovs://alarm/setalarm?id=1'}}},"
                    + "{type:'ImageTextButton',attr:{title:'08:00 出门'}}]}", "07:00 起床", "修改", "08:00 出门"},
            {"找技能", "试试这个技能", "{ui:[{type:'TextButton',attr:{title:'成语接龙',button:{text:'去看看',link:'ovs://skill'}}}]}", "成语接龙", "去看看"},
            {"今天天气", "今天晴", "{ui:[{type:'CustomWeatherNow',custom:{nowTemp:'20',lowTemp:'12',highTemp:'25',aqi:'35',aqiGrade:'优',"
                    + "desc:'适宜出行'},bg:{image:''}}]}", "12°~25°", "适宜出行"},
            {"明天天气", "明天多云", "{ui:[{type:'CustomWeatherFuture',custom:{date:'12月19日',lowTemp:'10',highTemp:'18',weatherDesc:'多云转晴'}}]}",
                    "12月19日", "10°~18°", "多云转晴"},
            {"空气质量", "空气很好", "{ui:[{type:'CustomWeatherAirQuality',custom:{date:'12月18日',gradeDesc:'空气优',pmDesc:'PM2.5 20'}}]}",
                    "空气优", "PM2.5 20"},
            {"买专辑", "这张专辑要购买", "{ui:[{type:'XmlySelfPay',custom:{subject:'三国演义',text:'袁阔成 播讲',additionType:'vipDiscount',"
                    + "orderContent:{priceType:0},additionData:{vipDiscount:'7.5',leftBtnTextAndroid:'购买专辑',rightBtnTextAndroid:'开通会员',"
                    + "couponInfo:{btn_text:'用券购买',discounts_info:'满30减5'}}}}]}", "三国演义", "会员7.5折", "购买专辑", "满30减5", "用券购买"},
            {"注册声纹", "来注册声纹吧", "{ui:[{type:'VoiceRegistry',attr:{title:'声纹注册',subTitle:'3步完成',button:{link:'ovs://voiceprint'}}}]}",
                    "声纹注册", "3步完成"},
            {"每日一书", "今天的书", "{ui:[{type:'DayBook',attr:{title:'小王子',author:'圣埃克苏佩里'},bg:{image:''},"
                    + "custom:{day_book_id:7}}]}", "小王子", "圣埃克苏佩里"},
            {"我的会员", "你是会员", "{ui:[{type:'XmlyVipInfo',attr:{author:'小明',title:'会员到期 2027-01-01',button:{text:'续费',link:'ovs://vip'}}}]}",
                    "小明", "会员到期 2027-01-01", "续费"},
            {"会员帮助", "看看会员权益", "{ui:[{type:'XmlyVipInteraction',attr:{link:'ovs://vip'},bg:{image:''}}]}", "看看会员权益"},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void cardRowsShowWhatTheirCardsCarry() {
        HomeActivity home = SignedIn.openHome();
        Speaker speaker = CloudServer.start().speaker(SignedIn.SN);
        Set<String> missing = new TreeSet<>();
        for (String[] card : CARDS) {
            speaker.answers(card[0], card[1], new Gson().fromJson(card[2], Map.class));
            speaker.say(card[0]);
            missing.addAll(java.util.Arrays.asList(card).subList(3, card.length));
        }
        HistoryIntents.push(speaker, "今晚八点新歌首发", new Gson().fromJson("{minAndroidVersion:'1.0.0',imageUrl:'',linkUrl:''}", Map.class));
        missing.add("今晚八点新歌首发");
        Activity chat = openChat(home);
        await(() -> shows(chat.getWindow().getDecorView(), "今晚八点新歌首发"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = chat.findViewById(R.id.home_list_view);
        list.smoothScrollToPosition(0);
        await(() -> list.getAdapter().getItemCount() > CARDS.length + 1);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            SignedIn.idle();
            missing.removeIf(text -> shows(list, text));
        }
        assertEquals("[]", missing.toString());
    }

    /** An answer whose card carries no ui entries shows as a plain text row. */
    @Test
    @SuppressWarnings("unchecked")
    public void answerCardWithoutUiShowsItsText() {
        HomeActivity home = SignedIn.openHome();
        Speaker speaker = CloudServer.start().speaker(SignedIn.SN);
        speaker.answers("讲个笑话", "从前有座山", new Gson().fromJson("{ui:[]}", Map.class));
        speaker.say("讲个笑话");
        Activity chat = openChat(home);
        await(() -> shows(chat.getWindow().getDecorView(), "从前有座山"));
    }

    /** The day book row's play button has the speaker play the book's track, the row loading meanwhile. */
    @Test
    @SuppressWarnings("unchecked")
    public void dayBookPlayButtonPlaysItsTrack() {
        HomeActivity home = SignedIn.openHome();
        Speaker speaker = CloudServer.start().speaker(SignedIn.SN);
        speaker.answers("今天听什么书", "今天的书", new Gson().fromJson("{ui:[{type:'DayBook',attr:{title:'夜航西飞'},bg:{image:''},"
                + "custom:{day_book_id:7,domain:'story',album_id:'a7',track_id:'t7'}}]}", Map.class));
        speaker.say("今天听什么书");
        Activity chat = openChat(home);
        View row = await(() -> host.Screens.find(chat.getWindow().getDecorView(), "夜航西飞"));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        View play = row.findViewById(R.id.day_book_play_button);
        play.performClick();
        await(() -> PlayerIntents.current(speaker) != null);
        assertEquals("t7 a7 true", PlayerIntents.current(speaker).track_id + " " + PlayerIntents.current(speaker).album_id
                + " " + PlayerIntents.isPlaying(speaker));
        assertEquals(View.GONE, play.getVisibility()); // the row shows its spinner until the speaker reports back
    }

    /**
     * 播放儿歌 is a music answer, stamped when it was said: its 回答不满意？点此反馈 opens the reasons it carries; the
     * reason chosen is kept with it, and the chat opened again shows the answer as given feedback.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void musicAnswerTakesFeedback() {
        HomeActivity home = SignedIn.openHome();
        Speaker speaker = CloudServer.start().speaker(SignedIn.SN);
        java.text.SimpleDateFormat minute = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        long said = System.currentTimeMillis();
        speaker.say("播放儿歌");
        Activity chat = openChat(home);
        View root = chat.getWindow().getDecorView();
        String prompt = chat.getString(R.string.orion_sdk_feedback_prompt_text);
        await(() -> shows(root, prompt));
        assertEquals(true, shows(root, minute.format(said)) || shows(root, minute.format(said + 60000)));

        host.Screens.tap(root, prompt);
        android.app.Dialog options = await(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "歌曲错了") ? ShadowDialog.getLatestDialog() : null);
        host.Screens.tap(options.getWindow().getDecorView(), "歌曲错了");
        options.findViewById(R.id.btn_confirm).performClick();
        Map<String, Object> response = (Map<String, Object>) HistoryIntents.latest(speaker).get("response");
        await(() -> "歌曲错了".equals(response.get("feedback")));

        chat.finish();
        Activity again = openChat(home);
        await(() -> shows(again.getWindow().getDecorView(), again.getString(R.string.orion_sdk_history_internet_collect)));
    }

    /** The newest exchange is the Content tab's latest answer and shows as the home card on the Skill tab. */
    @Test
    public void homeShowsTheNewestExchange() {
        HomeActivity home = SignedIn.openHome();
        CloudServer.start().speaker(SignedIn.SN).say("播放儿歌");
        com.aldazo.evtaria.speakerclient.ui.home.bean.TtsRedBean[] line = {null};
        com.aldazo.evtaria.speakerclient.ui.home.redpoint.TtsRedRequester.requestTtsRed(bean -> line[0] = bean);
        assertEquals("好的，为你播放儿歌", await(() -> line[0]).getTtsMessage());

        home.findViewById(R.id.tv_skill).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好的，为你播放儿歌"));
        ShadowDialog.getLatestDialog().dismiss(); // the card stays no dialog of the next test's start
    }

    /** A member-info answer shows on the home card as its member card alone. */
    @Test
    @SuppressWarnings("unchecked")
    public void homeCardOfAMemberAnswerHoldsOneCard() {
        HomeActivity home = SignedIn.openHome();
        Speaker speaker = CloudServer.start().speaker(SignedIn.SN);
        speaker.answers("我的会员", "你是会员", new Gson().fromJson(
                "{ui:[{type:'XmlyVipInfo',attr:{author:'小明',title:'会员到期 2027-01-01',button:{text:'续费',link:'ovs://vip'}}}]}", Map.class));
        speaker.say("我的会员");
        home.findViewById(R.id.tv_skill).performClick();
        android.app.Dialog card = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "小明") ? ShadowDialog.getLatestDialog() : null);
        assertEquals(1, ((android.view.ViewGroup) card.findViewById(R.id.card_layout)).getChildCount());
        card.dismiss();
    }

    /** The greeting's 常用控制, touched as a finger does (it takes touches, not clicks), opens the note page with its sections. */
    @Test
    public void greetingOpensCommonControls() {
        HomeActivity home = SignedIn.openHome();
        Activity chat = openChat(home);
        RecyclerView list = chat.findViewById(R.id.home_list_view);
        View button = await(() -> {
            list.scrollToPosition(0); // the greeting heads the history, once its older pages are in
            View text = host.Screens.find(list, "常用控制");
            return text == null ? null : (View) text.getParent();
        });
        host.Screens.touch(button);
        Activity note = SignedIn.build(SignedIn.awaitNextStarted(chat));
        await(() -> shows(note.getWindow().getDecorView(), "下一首"));
    }

    /**
     * A reason's chip that the list reuses for another reason shows that one as not chosen yet: a tap on it
     * chooses it too, beside the reason chosen before.
     */
    @Test
    public void aReusedReasonChipChoosesItsOwnReason() {
        HomeActivity home = SignedIn.openHome();
        CloudServer.start().speaker(SignedIn.SN).say("播放儿歌");
        Activity chat = openChat(home);
        View root = chat.getWindow().getDecorView();
        String prompt = chat.getString(R.string.orion_sdk_feedback_prompt_text);
        await(() -> shows(root, prompt));
        host.Screens.tap(root, prompt);
        android.app.Dialog options = await(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "歌曲错了") ? ShadowDialog.getLatestDialog() : null);
        host.Screens.tap(options.getWindow().getDecorView(), "歌曲错了");
        android.widget.GridView grid = options.findViewById(R.id.feedback_grid);
        com.sdk.orion.lib.history.widgets.feedback.adapte.FeedBackAdapter reasons =
                (com.sdk.orion.lib.history.widgets.feedback.adapte.FeedBackAdapter) grid.getAdapter();
        // the grid scrolls: the chip of 歌曲错了 comes back for the second reason
        View chip = reasons.getView(1, grid.getChildAt(0), grid);
        assertEquals("版本错了", ((android.widget.TextView) chip).getText().toString());
        chip.performClick();
        assertEquals(2, reasons.getSelectData().size());
        options.dismiss();
    }
}
