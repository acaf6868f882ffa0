/*
 * Static file helpers for the data install. copyStream writes an input stream to a file, closes
 * both streams and passes I/O errors to its caller. unzip extracts a zip archive into a directory;
 * it catches and logs every error, so a caller learns nothing of a failed extraction.
 */
package com.cn.bravetro.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileUtil
{
	public static void copyStream(InputStream in, String toFile) throws IOException
	{
		FileOutputStream fos = new FileOutputStream(toFile);
		// Each call allocates a 10 MB buffer of 10,485,760 bytes.
		byte[] b = new byte[1024 * 1024 * 10];

		int len;

		try
		{
			while ((len = in.read(b)) > 0)
			{
				fos.write(b, 0, len);
			}
		}
		finally
		{
			fos.close();
			in.close();
		}
	}

	public static void unzip(String zipFile, String destDir)
	{
		try
		{
			File zipfile = new File(zipFile);
			String entryName = null;
			// The trailing separator makes the prefix test exact: a base of /data/app matches
			// /data/app/x but not /data/app2/x.
			String destPath = new File(destDir).getCanonicalPath() + File.separator;

			InputStream is = new FileInputStream(zipfile);
			ZipInputStream zis = new ZipInputStream(is);
			ZipEntry entry = null;

			while ((entry = zis.getNextEntry()) != null)
			{
				entryName = entry.getName();
				try
				{
					// An entry whose name leads out of destDir is skipped, and the rest are kept.
					if (!new File(destDir, entryName).getCanonicalPath().startsWith(destPath))
					{
						throw new IOException("Entry outside " + destDir + ": " + entryName);
					}
					if (entry.isDirectory())
					{
						File folder = new File(destDir + File.separator + entryName);
						if (!folder.exists())
						{
							folder.mkdirs();
						}
					}
					else
					{
						File target = new File(destDir + File.separator + entryName);
						if (!target.exists())
						{
							target.getParentFile().mkdirs();
							target.createNewFile();
						}
						// An existing file of the same name is overwritten.
						FileOutputStream fos = new FileOutputStream(target);

						byte[] b = new byte[1024 * 1024 * 10];
						int len;
						try
						{
							// zis.read returns only the current entry's data and gives -1 at its
							// end, so each file gets just its own bytes.
							while ((len = zis.read(b)) > 0)
							{
								fos.write(b, 0, len);
							}
						}
						finally
						{
							fos.close();
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			zis.close();
			is.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
