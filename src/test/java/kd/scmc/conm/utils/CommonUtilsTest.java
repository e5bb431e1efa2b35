/*
 * Checks the CommonUtils helpers with JUnit 4, using one test method per helper and small rows
 * built by row(). The assertions fix the expected edge behavior: what counts as empty; when a
 * value really changed (numbers by value, rows by primary key, locale texts by their text); JSON
 * round trips; id extraction; URL coding; message text; quoted set rendering; and SHA-256 hex.
 * Unknown charset names are expected to raise KDBizException. No test changes shared state, so the
 * tests can run in any order.
 */
package kd.scmc.conm.utils;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.exception.KDBizException;

public class CommonUtilsTest {
	/**
	 * One empty entity type is shared by every row, the serializer and the deserializer, so rows
	 * written and rows read back are of the same type.
	 */
	private final IDataEntityType type = new IDataEntityType() {};

	/**
	 * The id is an Object so that tests can pass either long or int ids.
	 */
	private DynamicObject row(Object id, String name) {
		DynamicObject obj = new DynamicObject(type);
		obj.set("id", id);
		obj.set("name", name);
		return obj;
	}

	@Test
	public void isNull() {
		// Null, the empty string, an empty buffer, empty collections, an empty array and an empty
		// map all count as empty, but a single space does not.
		for (Object o : new Object[] {null, "", new StringBuffer(), new ArrayList<>(), new HashSet<>(), new Object[0], new HashMap<>()}) {
			assertTrue(CommonUtils.isNull(o));
		}
		assertFalse(CommonUtils.isNull(" "));
	}

	@Test
	public void isRealChanged() {
		// 1.0 and 1.00 differ only in scale, so they are expected to count as unchanged.
		assertFalse(CommonUtils.isRealChanged(new ChangeData(new BigDecimal("1.0"), new BigDecimal("1.00"))));
		assertTrue(CommonUtils.isRealChanged(new ChangeData(new BigDecimal("1"), new BigDecimal("2"))));
		assertFalse(CommonUtils.isRealChanged((ChangeData) null));
		// A BigDecimal and a String holding the same number are expected to be unchanged.
		assertFalse(CommonUtils.isRealChanged(new BigDecimal("1.0"), "1"));
		assertTrue(CommonUtils.isRealChanged(new BigDecimal("1"), "2"));
		// Rows with the same id and different names count as unchanged, so rows are compared by id
		// alone.
		assertFalse(CommonUtils.isRealChanged(row(1L, "a"), row(1L, "b")));
		assertTrue(CommonUtils.isRealChanged(row(1L, "a"), row(2L, "a")));
		assertFalse(CommonUtils.isRealChanged(new OrmLocaleValue("a"), new OrmLocaleValue("a")));
		assertTrue(CommonUtils.isRealChanged(new OrmLocaleValue("a"), new OrmLocaleValue("b")));
		assertTrue(CommonUtils.isRealChanged("a", "b"));
		// A change from null to a value counts, but null to null does not.
		assertTrue(CommonUtils.isRealChanged(null, "a"));
		assertFalse(CommonUtils.isRealChanged(new ChangeData(null, null)));
	}

	@Test
	public void serializerRoundTrip() {
		String json = CommonUtils.serializerDynamicObjectList(Arrays.asList(row(1L, "a"), row(2L, "b")), type);
		List<DynamicObject> back = CommonUtils.deserializerDynamicObjectList(new ArrayList<>(), type, json);
		assertEquals(2, back.size());
		// Jackson reads a small number back as an Integer rather than the Long that was written,
		// so the id is compared through Number.
		assertEquals(2, ((Number) back.get(1).get("id")).intValue());
		assertEquals("b", back.get(1).get("name"));
		// An empty list is expected to serialize to null, not to an empty JSON array.
		assertNull(CommonUtils.serializerDynamicObjectList(new ArrayList<>(), type));
	}

	@Test
	public void getIdList() {
		DynamicObjectCollection rows = new DynamicObjectCollection();
		rows.add(row(3L, "a"));
		// The int id 4 is expected back as 4L, so any Number id is widened to long.
		rows.add(row(4, "b"));
		assertEquals(Arrays.asList(3L, 4L), CommonUtils.getIdList(rows));
	}

	@Test
	public void urlEncodeDecode() {
		// The space becomes +, & becomes %26, and 合 becomes its three UTF-8 bytes.
		assertEquals("a+b%26%E5%90%88", CommonUtils.urlEncode("a b&合", "UTF-8"));
		assertEquals("a b&合", CommonUtils.urlDecode("a+b%26%E5%90%88", "UTF-8"));
		assertEquals("", CommonUtils.urlEncode(null, "UTF-8"));
		assertEquals("", CommonUtils.urlDecode(null, "UTF-8"));
	}

	/**
	 * An unknown charset name is expected to surface as the business exception.
	 */
	@Test(expected = KDBizException.class)
	public void urlEncodeUnknownCharset() {
		CommonUtils.urlEncode("a", "nope");
	}

	@Test(expected = KDBizException.class)
	public void urlDecodeUnknownCharset() {
		CommonUtils.urlDecode("a", "nope");
	}

	@Test
	public void getOpValidateMessage() {
		// Names are joined with 、 inside the message, and an empty list gives an empty string.
		assertEquals("只有A、B的数据才允许“审核”。", CommonUtils.getOpValidateMessage("审核", Arrays.asList("A", "B")));
		assertEquals("", CommonUtils.getOpValidateMessage("审核", new ArrayList<>()));
	}

	@Test
	public void setToString() {
		// Null and blank elements are dropped, 1 is quoted as text, and a single quote is doubled;
		// an empty set still gives ('null').
		assertEquals("('a','1','it''s')", CommonUtils.setToString(new LinkedHashSet<>(Arrays.asList("a", 1, null, " ", "it's"))));
		assertEquals("('null')", CommonUtils.setToString(new HashSet<>()));
	}

	@Test
	public void sha256Base16() {
		// This is the well-known SHA-256 test vector for "abc", written in lower-case hex.
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
				CommonUtils.sha256Base16("abc".getBytes(StandardCharsets.UTF_8)));
	}
}
