/*
 * Converts between key/value maps and SOAP XML. Two builders emit parameter elements from a
 * HashMap. translateServerAnswerToGson scans a SOAP answer for tags with single-letter prefixes
 * ("<a:", then "<b:" and "<c:" one level deeper each) into a SoapTag tree, which toJson serializes
 * to a JSON string for Gson. Parsing is plain string search, and a tag's kind is decided by words
 * in its attribute text.
 */
package com.evlavo.toyotaapp2.utils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

public class MosakitSoapHelper
{
	private static final int TAG_SINGLE_VALUE = 1;
	private static final int TAG_ARRAY_VALUE = 2;
	private static final int TAG_OBJECT = 3;

	/**
	 * Arguments are 1 name, 2 value, 3 prefix, e.g. ("Id","5","hs") gives " <hs:Id>5</hs:Id>\n".
	 */
	private static String soapParamFormat = " <%3$s:%1$s>%2$s</%3$s:%1$s>\n";

	public static String createSoapSimpleParam(HashMap<String, String> htParams, String[] params)
	{
		String getRmiURL = "";
		if(htParams != null)
		{
			StringBuilder soapParams = new StringBuilder();
			// With no params list, every map entry is written in HashMap iteration order;
			// otherwise only listed keys present in the map are written, in list order. A null map
			// yields "".
			if(params == null || params.length == 0)
			{
				for(String key : htParams.keySet())
				{
					soapParams.append(String.format(soapParamFormat, key, htParams.get(key), "hs"));
				}
			}
			else
			{
				for(String param : params)
				{
					if(htParams.containsKey(param))
						soapParams.append(String.format(soapParamFormat, param, htParams.get(param), "hs"));
				}
			}
			getRmiURL = soapParams.toString();
		}
		return getRmiURL;
	}

	/**
	 * Writes the same entries with prefix "a", wrapped in an <hs:paramType> element that declares
	 * the a and i namespaces.
	 */
	public static String createSoapComplexParam(String paramType, HashMap<String, String> htParams, String[] params)
	{
		String getRmiURL = "";
		if(htParams != null)
		{
			StringBuilder soapParams = new StringBuilder();
			soapParams.append("<hs:");
			soapParams.append(paramType);
			soapParams.append(" xmlns:a=\"http://schemas.datacontract.org/2004/07/SignalR_Shared.Appointments.Messages\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" >\n");
			if(params == null || params.length == 0)
			{
				for(String key : htParams.keySet())
				{
					soapParams.append(String.format(soapParamFormat, key, htParams.get(key), "a"));
				}
			}
			else
			{
				for(String param : params)
				{
					if(htParams.containsKey(param))
						soapParams.append(String.format(soapParamFormat, param, htParams.get(param), "a"));
				}
			}
			soapParams.append("</hs:");
			soapParams.append(paramType);
			soapParams.append(">\n");
			getRmiURL = soapParams.toString();
		}
		return getRmiURL;
	}

	private static class SoapTag
	{
		String tagName;
		ArrayList<SoapTag> InnerTags;
		/**
		 * One of the TAG_ constants, or 0 when getTagDetail set none, in which case toJson emits
		 * "".
		 */
		int tagType;
		String tagValue;

		@Override public String toString()
		{
			StringBuilder builder = new StringBuilder();

			builder.append("tag:");
			builder.append(tagName);
			builder.append(" tagValue = ");
			builder.append(tagValue);
			if(InnerTags != null)
			{
				builder.append("\n");
				for(SoapTag tag : InnerTags)
				{
					builder.append(tag);
				}
			}

			return builder.toString();
		}

		private String toJson()
		{
			switch (tagType)
			{
				case TAG_SINGLE_VALUE:
					// Backslashes are escaped before quotes, so the backslashes added for quotes
					// are not doubled.
					return "\""+tagName+"\":" + "\"" + tagValue.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";

				case TAG_ARRAY_VALUE:
				{
					StringBuilder builder = new StringBuilder();
					builder.append("\"");
					builder.append(tagName);
					builder.append("\": [");

					int counter = 0;
					if(InnerTags != null)
					{
						for(SoapTag tag : InnerTags)
						{
							if(counter > 0)
								builder.append(",");
							// Each child's toJson is a bare "key":value member, so braces turn it
							// into an object element of the array.
							builder.append("{");
							builder.append(tag.toJson());
							builder.append("}");
							++counter;
						}
					}
					builder.append("]");
					return builder.toString();
				}
				case TAG_OBJECT:
				{
					StringBuilder builder = new StringBuilder();
					// In this class, only the root built by translateServerAnswerToGson has no
					// name, which gives the outer {...}.
					if(tagName != null)
					{
						builder.append("\"");
						builder.append(tagName);
						builder.append("\": {");
					}
					else
					{
						builder.append("{");
					}

					int counter = 0;
					if(InnerTags != null)
					{
						for(SoapTag tag : InnerTags)
						{
							if(counter > 0)
								builder.append(",");
							builder.append(tag.toJson());
							++counter;
						}
					}
					builder.append("}");
					return builder.toString();
				}
			}
			return "";
		}
	}

	/**
	 * start points just past the prefix. Characters up to '>' form the name until a space is met;
	 * after that they go into the attribute text. Reaching '>' marks a single value; attribute
	 * text containing "Arrays" makes it an array, and "XMLSchema-instance" makes it an object,
	 * which wins if both appear. For "Name>Bob<" the result is name "Name" and value "Bob".
	 */
	private static SoapTag getTagDetail(String src, int start)
	{
		int i = 0;
		StringBuilder sb = new StringBuilder();
		StringBuilder sb2 = new StringBuilder();
		char c = src.charAt(start + 0);
		boolean attributes = false;

		SoapTag tag1 = new SoapTag();

		while ((c != '>') && (start + i + 1 < src.length()))
		{
			if(!attributes)
				sb.append(c);
			else
				sb2.append(c);

			++i;
			c = src.charAt(start + i);
			if(c == '>')
				tag1.tagType = TAG_SINGLE_VALUE;
			if(c == ' ')
				attributes = true;
		}

		if((sb2.toString()).length() > 0 && sb2.toString().contains("Arrays"))
		{tag1.tagType = TAG_ARRAY_VALUE;}

		if((sb2.toString()).length() > 0 && sb2.toString().contains("XMLSchema-instance"))
		{tag1.tagType = TAG_OBJECT;}

		tag1.tagName = sb.toString();

		if(tag1.tagType == TAG_SINGLE_VALUE)
		{
			sb = new StringBuilder();
			++i;
			c = src.charAt(i + start);
			while ((c != '<') && (start + i + 1 < src.length()))
			{
				sb.append(c);
				++i;
				c = src.charAt(i + start);
			}
			tag1.tagValue = sb.toString();

		}

		return tag1;
	}

	/**
	 * Collects sibling tags with prefix fromChar from index up to end. An array or object child
	 * recurses with the next letter, and its range ends at the next sibling start tag or, when
	 * none lies before end, at the closing tag. An indexOf result of -1 ends the loop.
	 */
	private static SoapTag fillInnerTag(SoapTag tag, String src, char fromChar, int index, int end)
	{
		tag.InnerTags = new ArrayList<>();

		String startTag = "<" + fromChar + ":";
		String endTag = "</" + fromChar + ":";

		while ((index > 0) && (index < end))
		{
			SoapTag t = getTagDetail(src, index + startTag.length());

			if(t.tagType == TAG_ARRAY_VALUE || (t.tagType == TAG_OBJECT))
			{
				int index2 = src.indexOf("<" + (char) (fromChar + 1) + ":", index + 1);
				int end2 = src.indexOf(startTag, index + 1);
				if(end2 == -1 || end2 > end)
					end2 = src.indexOf(endTag, index + 1);

				t = fillInnerTag(t, src, (char) (fromChar + 1), index2, end2);
			}

			tag.InnerTags.add(t);

			++index;
			index = src.indexOf(startTag, index);
		}
		return tag;
	}

	/**
	 * Top-level "<a:" tags become children of an unnamed root object; at this level only array
	 * tags get their "<b:" children filled, after which the scan jumps to end.
	 * "<a:Name>Bob</a:Name>" yields {"Name":"Bob"}, and a text with no "<a:" yields null.
	 */
	@Nullable static String translateServerAnswerToGson(String src)
	{
		int index = src.indexOf("<a:", 0);
		String startTag = "<a:";
		String endTag = "</a:";

		SoapTag tag1 = new SoapTag();

		if(index != -1)
			tag1.InnerTags = new ArrayList<>();

		while (index != -1)
		{
			SoapTag t = getTagDetail(src, index + startTag.length());

			if(t.tagType == TAG_ARRAY_VALUE)
			{
				int index2 = src.indexOf("<b:", index + 1);
				int end = src.indexOf(startTag, index + 1);
				if(end == -1)
					end = src.indexOf(endTag, index + 1);

				t = fillInnerTag(t, src, 'b', index2, end);
				++index;
				index = end;
			}
			else
			{
				++index;
				index = src.indexOf(startTag, index);
			}
			tag1.InnerTags.add(t);
		}
		tag1.tagType = TAG_OBJECT;
		if(tag1.InnerTags != null)
			return tag1.toJson();
		return null;
	}
}
