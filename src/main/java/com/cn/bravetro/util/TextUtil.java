/*
 * Null-safe string cleanups, where null gives an empty string. formatHtml turns each two-character
 * backslash-n into <br> and puts a <br> before each <img and after each />. cleanText strips
 * spaces, ideographic spaces and backslash-n.
 */
package com.cn.bravetro.util;

public final class TextUtil
{
	public static String formatHtml(String text)
	{
		if (text == null)
		{
			return "";
		}

		return text.trim().replace("\\n", "<br>").replace("&nbsp;", " ").replace("\\\"", "\"").replace("alt=\"\"", "")
				.replace("<img", "<br><img").replace("/>", "/><br>");
	}

	public static String cleanText(String text)
	{
		if (text == null)
		{
			return "";
		}

		return text.trim().replace("\u3000", "").replace(" ", "").replace("\\n", "");
	}
}
