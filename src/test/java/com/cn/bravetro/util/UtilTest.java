package com.cn.bravetro.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * TextUtil's cleaning of stored text, and FileUtil's copy and unzip.
 */
public class UtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void storedHtmlGetsLineBreaksAndImagesOnTheirOwnLines() {
		assertEquals("", TextUtil.formatHtml(null));
		assertEquals("a<br>b \"c\"", TextUtil.formatHtml(" a\\nb&nbsp;\\\"c\\\"\u0000"));
		assertEquals("a<br><img src=\"p.png\" /><br>b", TextUtil.formatHtml("a<img src=\"p.png\" alt=\"\"/>b"));
	}

	@Test
	public void labelsLoseSpacesAndLineBreaks() {
		assertEquals("", TextUtil.cleanText(null));
		assertEquals("望文生义", TextUtil.cleanText(" 望文\u3000生 义\\n\u0000"));
	}

	@Test
	public void aCopyReplacesTheTargetFile() throws Exception {
		File target = folder.newFile("data.zip");
		Files.write(target.toPath(), "older and longer".getBytes(StandardCharsets.UTF_8));

		FileUtil.copyStream(new ByteArrayInputStream("new".getBytes(StandardCharsets.UTF_8)), target.getPath());

		assertEquals("new", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void unzipMakesTheFoldersThatEntriesName() throws Exception {
		File zip = new File(folder.getRoot(), "data.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("a.s3db"));
			out.write(new byte[] { 1, 2, 3 });
			out.putNextEntry(new ZipEntry("empty/"));
			out.putNextEntry(new ZipEntry("pic/deep/p.png"));
			out.write(new byte[] { 4 });
		}
		File dest = folder.newFolder("dest");

		FileUtil.unzip(zip.getPath(), dest.getPath());

		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(new File(dest, "a.s3db").toPath()));
		assertTrue(new File(dest, "empty").isDirectory());
		assertArrayEquals(new byte[] { 4 }, Files.readAllBytes(new File(dest, "pic/deep/p.png").toPath()));
	}
}
