/*
 * Parses a server response string into the requested type according to the parser kind, reusing
 * one Gson and one GsonXml, each created on first use.
 */
package com.evlavo.toyotaapp2.utils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.stanfy.gsonxml.GsonXml;
import com.stanfy.gsonxml.GsonXmlBuilder;
import com.stanfy.gsonxml.XmlParserCreator;

import java.lang.reflect.Type;

import org.xmlpull.v1.XmlPullParserFactory;

public class ParserHelper
{
	private static Gson gson;
	private static GsonXml gsonXml;
	/**
	 * Rethrows any pull-parser factory failure as an unchecked exception.
	 */
	private static final XmlParserCreator parserCreator = () -> {
		try
		{
			return XmlPullParserFactory.newInstance().newPullParser();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	};

	private static GsonXml gsonXml()
	{
		if (gsonXml == null)
		{
			gsonXml = new GsonXmlBuilder().setXmlParserCreator(parserCreator).create();
		}
		return gsonXml;
	}

	private static Gson gson()
	{
		if (gson == null)
			gson = new Gson();
		return gson;
	}


	public static <T> T parse(@NonNull ParserType parserType,
							  @NonNull String value,
							  @NonNull Type classOfT)
			throws JsonSyntaxException
	{
		switch (parserType)
		{
			case JSON:
				return gson().fromJson(value, classOfT);
			// There is no break here, so a SOAP answer with no "<a:" tag falls through into the
			// RECALL_CHECK rewrite and is then parsed as XML.
			case MOSAKIT_SOAP:
				String tmp;
				if((tmp = MosakitSoapHelper.translateServerAnswerToGson(value)) != null)
					return gson().fromJson(tmp, classOfT);
			case RECALL_CHECK:
				Debug.log("RECALL_CHECK","before : body = "+value);
				// Numbered elements such as <item-3> are renamed to <item>, so numbered siblings
				// share one element name.
				value = value.replaceAll("<item-\\d+>", "<item>");
				value = value.replaceAll("</item-\\d+>", "</item>");
				Debug.log("RECALL_CHECK","after : body = "+value);
		}
		// XML, and any case that has not returned earlier, ends up here.
		return gsonXml().fromXml(value, classOfT);
	}
	
	public enum ParserType
	{
		JSON,
		XML,
		MOSAKIT_SOAP,
		RECALL_CHECK
	}
}
