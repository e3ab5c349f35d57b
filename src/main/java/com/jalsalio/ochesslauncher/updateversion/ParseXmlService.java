/*
 * Parses the single-APK update manifest: a pull parser walks the stream and stores the trimmed
 * text of the VERSIONCODE, FILENAME, LOADURL and DSCR elements under versionCode, fileName,
 * loadUrl and dscr. UpdateVersionService reads this map to compare versions, build the download
 * name and URL, and show the description.
 */
package com.jalsalio.ochesslauncher.updateversion;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ParseXmlService {
    public  HashMap<String, String> parseXml(InputStream inStream){
        HashMap<String, String> hashMap = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inStream, "gb2312");
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // The map exists only once START_DOCUMENT has been seen, so if setInput or
                        // the first event fails, null is returned.
                        hashMap = new HashMap<String, String>();
                        break;

                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        // Matching ignores case. An element that is absent leaves its key unset,
                        // so a later get on that key returns null.
                        if ("VERSIONCODE".equalsIgnoreCase(name)){
                            hashMap.put("versionCode", parser.nextText().trim());
                        }
                        if ("FILENAME".equalsIgnoreCase(name)){
                            hashMap.put("fileName", parser.nextText().trim());
                        }
                        if ("LOADURL".equalsIgnoreCase(name)){
                            hashMap.put("loadUrl", parser.nextText().trim());
                        }
                        if ("DSCR".equalsIgnoreCase(name)){
                            hashMap.put("dscr", parser.nextText().trim());
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return hashMap;
    }


}
