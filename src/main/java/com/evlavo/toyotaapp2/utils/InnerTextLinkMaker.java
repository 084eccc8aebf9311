package com.evlavo.toyotaapp2.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InnerTextLinkMaker {
    /**
     * Separating specific types of strings from text
     * and getting them ready to be viewed as clickable
     * ex: [Google | www.google.com] => will become => Google (presented in blue and clickable)
     */
    private static class SpecialLink {
        private final int start;
        private final int end;
        private final String title;
        private final String url;

        SpecialLink(int start, int end, String title, String url) {
            this.start = start;
            this.end = end;
            this.title = title;

            if (!"open_garage_screen".equals(url) && !url.startsWith("http")) {
                if (url.startsWith("www")) {
                    url = "http://" + url;
                } else {
                    url = "http://www." + url;
                }
            }

            this.url = url;
        }

        int getStart() {
            return start;
        }

        int getEnd() {
            return end;
        }

        String getTitle() {
            return title;
        }

        String getUrl() {
            return url;
        }
    }

    /**
     * ClickableSpan override
     */
    private static class ClickableString extends ClickableSpan {
        private Runnable callback;

        ClickableString(Runnable callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (callback != null)
                callback.run();
        }
    }

    /**
     * find all special links into the text
     * @param text - text to parse links
     * @return list of SpecialLinks objects
     * @see SpecialLink
     */
    private static ArrayList<SpecialLink> getSpecialLinks(String text) {
        // Matches "[title | url]": the title cannot contain '|', and the url is one run of the
        // listed characters followed by optional spaces.
        Pattern pattern = Pattern.compile("\\[[^|]*(\\|[ ]*)[a-zA-Z0-9./:;~`'@?&,!_\\-=%+#$*]+[ ]*]");
        Matcher matcher = pattern.matcher(text);
        ArrayList<SpecialLink> specialLinks = new ArrayList<>();

        while (matcher.find()) {
            // Every bracket inside the match is removed before splitting, so parts[0] is the title
            // and parts[1] is the url.
            String[] parts = text.subSequence(matcher.start(), matcher.end()).toString().replace("[", "").replace("]", "").split("\\|");

            SpecialLink specialLink = new SpecialLink(matcher.start(),
                    matcher.end(),
                    parts[0].trim(),
                    parts[1].trim());

            specialLinks.add(specialLink);
        }

        return specialLinks;
    }

    /**
     * create clickable spannable as link
     * @param text - text to convert to spannable
     * @param callback - Running code when clicking on the link
     * @return clickable spannable
     */
    private static SpannableString makeLinkSpan(CharSequence text, final Runnable callback) {
        SpannableString link = new SpannableString(text);

        link.setSpan(new ClickableString(callback), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return link;
    }

    private static void makeLinksFocusable(TextView tv) {
        // ClickableSpans receive taps only with LinkMovementMethod set.
        if (tv.getLinksClickable()) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Run "getSpecialLinks" functon and handles textview insertion with clickables links
     *
     * @param text - text to parse
     * @param tv   - textview to insert parsed text
     * @see InnerTextLinkMaker #getSpecialLinks()
     * @workFlow 1. run "getSpecialLinks()" to check if we have special links in the text
     * 2. if special links found, we will split the text and insert the:
     * 1) all the original text, except the links
     * 2) the link as clickable link with "title | url" format
     */
    public static void parseText(String text, TextView tv, @Nullable innerLinkRunnable clickListener) {
        ArrayList<SpecialLink> specialLinks = getSpecialLinks(text);

        if (specialLinks.isEmpty()) {
            tv.setText(text);
            return;
        }

        // Shows the text before the first link, then each link title followed by the text up to
        // the next link or the end.
        tv.setText(text.substring(0, specialLinks.get(0).getStart()));

        for (int i = 0; i < specialLinks.size(); i++) {
            SpecialLink specialLink = specialLinks.get(i);

            // With no listener, the link titles are left out entirely and only the surrounding
            // text is shown.
            if (clickListener != null) {
                // The same listener gets each link's url in turn before its runnable is taken for
                // that span.
                clickListener.setLink(specialLink.getUrl());
                tv.append(makeLinkSpan(specialLink.getTitle(), clickListener.getRun()));
            }

            tv.append((i == specialLinks.size() - 1)
                    ? text.substring(specialLink.getEnd())
                    : text.substring(specialLink.getEnd(), specialLinks.get(i + 1).getStart()));
        }

        // Returning true consumes long presses on the view.
        tv.setOnLongClickListener(v -> true);
        makeLinksFocusable(tv);
    }
}
