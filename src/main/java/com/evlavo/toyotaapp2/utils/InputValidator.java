/*
 * Length checks for licence (7 or 8 characters), phone (exactly 10) and name (more than 1), plus a
 * weighted checksum for identification numbers of up to 9 characters; every check calls length()
 * first, so a null input throws NullPointerException.
 */
package com.evlavo.toyotaapp2.utils;

public class InputValidator
{
	public static boolean validateInputLicence(String input)
	{
		return input.length() == 7 || input.length() == 8;
	}
	
	public static boolean validateInputPhone(String input)
	{
		return input.length() == 10;
	}
	
	public static boolean validateInputName(String input)
	{
		return input.length() > 1;
	}
	
	public static boolean validateIdentificationNumber(String input)
	{
		if (input.length() > 9)
			return false;
		
		String fixedstr = input;
		
		// fix string to be wanted size
		if (input.length() < 9)
		{
			// Left-pads with zeros to exactly 9 characters: input.length() stays fixed while
			// fixedstr grows, so "12" gets 7 zeros.
			for (int i = 1; i <= 9 - input.length(); i++)
				fixedstr = "0" + fixedstr;
		}
		
		int array[] = new int[fixedstr.length()];
		// multiply each received digit by each digit of the number 121212121
		int numberToMultiplyBy = 9 - fixedstr.length();
		for (int i = 0; i < array.length; i++)
			array[i] = ((int) fixedstr.charAt(i - numberToMultiplyBy) - 48) * ((i % 2) + 1);
		
		int sum = 0;
		
		for (int i = 0; i < array.length; i++)
		{
			if (array[i] > 9)
				array[i] = FlattenValue(array[i]);
			
			sum += array[i];
		}
		
		return ((sum % 10) == 0 && (sum > 0));
	}
	
	private static int FlattenValue(int num)
	{
		return (num / 10) + (num % 10);
	}
}
