/*
 * Extracts the trimmed text between open and close tags from a fixed string by regular expression,
 * without parsing XML; findAll repeats the positional search until no match remains.
 */
package insurance.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class XMLSimpleReader {

    // Tags with attributes, like <a x="1">, never match the literal opening tag.
    private final static String     REGEX = "<%s>(.+?)</%s>";
    private final String            mXMLString;

    public XMLSimpleReader(String xml) {
        if (xml == null) {
            throw new NullPointerException("XML String cannot be null");
        }

        mXMLString = xml;
    }

    @Nullable
    public String find(String tag) {
        return find(tag, 0);
    }

    @Nullable
    private String find(String tag, int position) {
        // Case-insensitive, and DOTALL lets content span lines; on "<a>1</a><A> 2 </a>", position
        // 1 gives "2".
        Pattern pattern = Pattern.compile(String.format(REGEX, tag, tag),
                Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

        int count = 0;
        Matcher matcher = pattern.matcher(mXMLString);
        while (matcher.find()) {
            if (count++ == position) {
                return matcher.group(1).trim();
            }
        }
        return null;
    }

    @NonNull
    public List<String> findAll(String tag) {
        int count = 0;
        String data;
        List<String> dataList = new ArrayList<>();
        // Each call rescans from the start; no match yields an empty list.
        while ((data = find(tag, count++)) != null) {
            dataList.add(data);
        }
        return dataList;
    }
}
