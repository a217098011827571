/*
 * Carries a list of WSTVDataInfo as a gzip-compressed, Java-serialized byte array; the list
 * constructor packs it and getList unpacks it into a new list.
 */
package com.syvaTo.xmg.tvData.ws;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedTVDataList implements Serializable {
	private byte[] compressed;

	public CompressedTVDataList() {
	}

	public CompressedTVDataList(List<WSTVDataInfo> list) throws IOException {

		ByteArrayOutputStream b = new ByteArrayOutputStream();
		GZIPOutputStream zip = new GZIPOutputStream( b );
		ObjectOutputStream o = new ObjectOutputStream(zip);
		o.writeObject(list);
		o.flush();
		// finish writes the gzip trailer, so the bytes taken on the next line form a complete
		// stream that getList can read to its end.
		zip.finish();

		this.compressed = b.toByteArray();
		o.close();

	}

	public List<WSTVDataInfo> getList() throws IOException, ClassNotFoundException {
		GZIPInputStream zip = new GZIPInputStream(new ByteArrayInputStream(
				this.compressed));
		ObjectInputStream i = new ObjectInputStream( zip );
		
		List<WSTVDataInfo> r = (List<WSTVDataInfo>) i.readObject();
		i.close();

		return r;

	}
}
