/*
 * Computes a file's MD5 digest as 32 lowercase hex characters, reading the file in 8 KB chunks. It
 * returns null when MD5 is unavailable or the file cannot be opened, and wraps read errors in
 * RuntimeException. Once the stream is open, the finally block closes it whether the method
 * returns or throws.
 */
package com.evlavo.toyotaapp2.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Helper
{
	public static String calculateMD5(File updateFile)
	{
		MessageDigest digest;
		try
		{ digest = MessageDigest.getInstance("MD5"); }
		catch (NoSuchAlgorithmException e)
		{
			Debug.log(Log.ERROR, "Exception while getting digest" + e);
			return null;
		}
		
		InputStream is;
		try
		{ is = new FileInputStream(updateFile); }
		catch (FileNotFoundException e)
		{
			Debug.log(Log.ERROR, "Exception while getting FileInputStream" + e);
			return null;
		}
		
		byte[] buffer = new byte[8192];
		int read;
		try
		{
			while ((read = is.read(buffer)) > 0)
				digest.update(buffer, 0, read);
			byte[] md5sum = digest.digest();
			// Signum 1 keeps the digest positive. toString(16) drops leading zeros, so a digest
			// starting with byte 0x0a yields 31 digits, and the %32s padding plus replace restores
			// the leading "0".
			BigInteger bigInt = new BigInteger(1, md5sum);
			String output = bigInt.toString(16);
			output = String.format("%32s", output).replace(' ', '0');
			Debug.log(Log.INFO, "md5: " + output);
			return output;
		}
		catch (IOException e)
		{
			throw new RuntimeException("Unable to process file for MD5", e);
		}
		finally
		{
			try
			{ is.close(); }
			catch (IOException e)
			{
				Debug.log(Log.ERROR, "Exception on closing MD5 input stream" + e);
			}
		}
	}
}
