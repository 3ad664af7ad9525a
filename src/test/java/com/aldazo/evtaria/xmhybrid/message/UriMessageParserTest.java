package com.aldazo.evtaria.xmhybrid.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.sylador.ting.android.framework.smartdevice.model.PushModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deep links: the iting:// links the smart-device handler routes on. */
@RunWith(RobolectricTestRunner.class)
public class UriMessageParserTest {

    @Test
    public void nanoLinkGivesTargetAndType() {
        PushModel model = UriMessageParser.parseUri(Uri.parse("iting://open?msg_type=278&target=nano&nanoType=1"));
        assertEquals(278, model.messageType);
        assertEquals("nano", model.target);
        assertEquals(1, model.nanoType);
        // 278 is supported even without nanoType, so that parameter is not needed for support.
        assertTrue(UriMessageParser.isSupportedUri(Uri.parse("iting://open?msg_type=278&target=nano")));
    }

    @Test
    public void scanLinkKeepsTheDecodedUrl() {
        // Uri.encode escapes the inner URL's ? and = so they stay inside the url parameter;
        // parseUri returns the decoded form.
        PushModel model = UriMessageParser.parseUri(Uri.parse(
                "iting://open?msg_type=275&url=" + Uri.encode("https://x.sylador.com/scauth/start?k=abc")));
        assertEquals(275, model.messageType);
        assertEquals("https://x.sylador.com/scauth/start?k=abc", model.url);
    }

    @Test
    public void otherOrBadTypesAreNotSupported() {
        // 11 is a well-formed but unsupported type and abc is not a number; both give false rather
        // than throwing.
        assertFalse(UriMessageParser.isSupportedUri(Uri.parse("iting://open?msg_type=11&album_id=5")));
        assertFalse(UriMessageParser.isSupportedUri(Uri.parse("iting://open?msg_type=abc")));
        PushModel model = UriMessageParser.parseUri(Uri.parse("iting://open?msg_type=27 8&twsId=t1"));
        // spaces are dropped from the whole link before its numbers are read
        assertEquals(278, model.messageType);
        assertEquals("t1", model.twsId);
    }

    @Test
    public void keywordWithAPercentSignStillGivesAModel() {
        // "100%25" is read once as "100%"; the second decode fails on the lone percent sign
        PushModel model = UriMessageParser.parseUri(Uri.parse("iting://open?msg_type=278&keyword=100%25&twsId=t1"));
        assertEquals(278, model.messageType);
        assertEquals("t1", model.twsId);
    }

    @Test
    public void keepWebDefaultsOnAndTopIdDefaultsToMinusOne() {
        // With only msg_type, keepWeb comes out true and topId -1; _ka=0 is what turns keepWeb
        // off.
        PushModel model = UriMessageParser.parseUri(Uri.parse("iting://open?msg_type=278"));
        assertTrue(model.keepWeb);
        assertEquals(-1, model.topId);
        assertFalse(UriMessageParser.parseUri(Uri.parse("iting://open?msg_type=278&_ka=0")).keepWeb);
    }
}
