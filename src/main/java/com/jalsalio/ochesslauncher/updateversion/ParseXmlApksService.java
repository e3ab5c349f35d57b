/*
 * Reads an XML update manifest from a stream with a pull parser and collects the trimmed text of
 * up to three version-code/download-URL pairs plus a description into a map. The map is created
 * only at the START_DOCUMENT event, so a null return means parsing failed before that point. Any
 * parse or I/O error is printed, and whatever was collected up to then is returned.
 */
package com.jalsalio.ochesslauncher.updateversion;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ParseXmlApksService {
    public HashMap<String, String> parseXml(InputStream inStream){
        HashMap<String, String> hashMap = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            // The stream is always decoded with the fixed charset gb2312.
            parser.setInput(inStream, "gb2312");
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        hashMap = new HashMap<String, String>();
                        break;

                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        // Tag names are matched without regard to case and stored under fixed
                        // camel-case keys. nextText reads the element's text and moves to its end
                        // tag. A tag that appears twice overwrites the earlier value.
                        if ("VERSIONCODE1".equalsIgnoreCase(name)){
                            hashMap.put("versionCode1", parser.nextText().trim());
                        }
                        if ("LOADURL1".equalsIgnoreCase(name)){
                            hashMap.put("loadUrl1", parser.nextText().trim());
                        }
                        if ("VERSIONCODE2".equalsIgnoreCase(name)){
                            hashMap.put("versionCode2", parser.nextText().trim());
                        }
                        if ("LOADURL2".equalsIgnoreCase(name)){
                            hashMap.put("loadUrl2", parser.nextText().trim());
                        }
                        if ("VERSIONCODE3".equalsIgnoreCase(name)){
                            hashMap.put("versionCode3", parser.nextText().trim());
                        }
                        if ("LOADURL3".equalsIgnoreCase(name)){
                            hashMap.put("loadUrl3", parser.nextText().trim());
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

        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        return hashMap;
    }


}
