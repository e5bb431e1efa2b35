/*
 * Static helpers for BOS form and operation code, with no shared state. They test whether common
 * containers are empty and decide whether a field-change event really altered a value; the
 * two-argument isRealChanged does the comparing for the event overload. They also turn lists of
 * dynamic objects into a JSON array of strings and back, wrap URL coding so its checked exception
 * becomes a KDBizException, build a localized validation message, quote a set as an SQL-style list
 * and hash bytes with SHA-256.
 */
package kd.scmc.conm.utils;

import com.google.common.hash.Hashing;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.DataEntitySerializer;
import kd.bos.dataentity.serialization.DataEntitySerializerOption;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.exception.KDBizException;
import kd.bos.util.StringUtils;

public class CommonUtils {
	

	/**
	 * Throwing here stops instantiation even through reflection.
	 */
	private CommonUtils() {  
        throw new IllegalStateException("Utility class");  
    } 
	
	/**
	 * 判断内容是否为Null
	 */
	@SuppressWarnings("rawtypes")
	public static boolean isNull(Object obj) {
		if (obj == null) {
			return true;
		}

		if (obj instanceof String && ((String) obj).length() == 0) {
			return true;
		}

		if (obj instanceof StringBuffer && ((StringBuffer) obj).length() == 0) {
			return true;
		}

		if (obj instanceof java.util.List && ((List) obj).isEmpty()) {
			return true;
		}

		if (obj instanceof java.util.Collection && ((Collection) obj).isEmpty()) {
			return true;
		}

		// Only object arrays are checked, so an empty primitive array such as int[0] falls through
		// and counts as not empty.
		if (obj instanceof Object[] && ((Object[]) obj).length == 0) {
			return true;
		}

		if (obj instanceof java.util.Map && ((Map) obj).size() == 0) {
			return true;
		}

		return false;
	}
	
	public static boolean isRealChanged(ChangeData changeSet) {
		// A missing change set is treated as no change.
		if (changeSet == null) {
			return false;
		}
		Object oldObject = changeSet.getOldValue();
		Object newObject = changeSet.getNewValue();
		return isRealChanged(oldObject, newObject);
	}
	
	@SuppressWarnings({"unchecked","rawtypes" })
	public static boolean isRealChanged(Object oldObject,Object newObject) {
		// Both values null means unchanged, while exactly one null means changed.
		if (oldObject == null && newObject == null) {
			return false;
		}
		if (oldObject == null) {
			return true;
		}
		if (newObject == null) {
			return true;
		}
		// compareTo ignores scale, so 1.0 against 1.00 is unchanged. A String new value is parsed
		// first, so "1.50" against 1.5 is unchanged, and a non-numeric string throws
		// NumberFormatException. Any other new type falls through to false.
		if (oldObject instanceof BigDecimal) {
			if (oldObject instanceof BigDecimal && newObject instanceof BigDecimal) {
				if (((BigDecimal) oldObject).compareTo((BigDecimal) newObject) != 0) {
					return true;
				}
			} else if ((oldObject instanceof BigDecimal) && (newObject instanceof String)) {
				if (((BigDecimal) oldObject).compareTo(new BigDecimal(newObject.toString())) != 0) {
					return true;
				}
			}

		} else {
			// The new value's class must equal or extend the old one's. Otherwise the result is
			// false, so an old Long against a new Integer reports no change.
			if (oldObject.getClass().isAssignableFrom(newObject.getClass())) {
				if (newObject instanceof 	DynamicObject) {
					// Dynamic objects are compared only by primary key, so edits to other fields
					// of the same record do not count.
					if (!((DynamicObject) newObject).getPkValue().equals(((DynamicObject) oldObject).getPkValue())) {
						return true;
					}
				} else if(newObject instanceof OrmLocaleValue){
					// Only the text returned by getLocaleValue is compared, not every language's
					// value.
					if (!((OrmLocaleValue) oldObject).getLocaleValue().equals(((OrmLocaleValue) newObject).getLocaleValue())) {
						return true;
					}
				} else {
					if (!oldObject.equals(newObject)) {
						return true;
					}
				}

			}
		}

		return false;
	}


	public static String serializerDynamicObjectList(List<DynamicObject> list, IDataEntityType dt) {
		// A null or empty list yields null rather than an empty JSON array.
		if (isNull(list)) {
			return null;
		}
		DataEntitySerializerOption option = new DataEntitySerializerOption();
		String[] ss = DataEntitySerializer.serializerToListString(dt, list, option);
		return SerializationUtils.toJsonString(ss);
	}

	public static List<DynamicObject> deserializerDynamicObjectList(
			List<DynamicObject> list,
			IDataEntityType dt,
			String jsonStr) {
		String[] ss;
		ss = SerializationUtils.fromJsonString(jsonStr, String[].class);
		// The objects are added to the caller's list, which is returned as is.
		DataEntitySerializer.deserializerFromListString(list, dt, ss);
		return list;
	}

	public static List<Long> getIdList(DynamicObjectCollection colls) {
		List<Long> idList = new ArrayList<Long>();
		for (DynamicObject obj : colls) {
			// Reads each row's "id" property as a long. A null collection throws
			// NullPointerException.
			idList.add(obj.getLong("id"));
		}
		return idList;
	}

	/**
	 * encode
	 * 
	 * @return String
	 */
	public static String urlEncode(String url, String enc) {
		// Null or empty input returns "" without calling the encoder.
		if (StringUtils.isEmpty(url)) {
			return "";
		}
		String result = "";
		try {
			result = URLEncoder.encode(url, enc);
		} catch (UnsupportedEncodingException e) {
			throw new KDBizException("encode UnsupportedEncodingException:" + url + " " + e.getMessage());
		}
		return result;
	}

	/**
	 * decode
	 * 
	 * @return String
	 */
	public static String urlDecode(String url, String enc) {
		if (StringUtils.isEmpty(url)) {
			return "";
		}
		String result = "";
		try {
			result = URLDecoder.decode(url, enc);
		} catch (UnsupportedEncodingException e) {
			throw new KDBizException("decode UnsupportedEncodingException :" + url + " " + e.getMessage());
		}
		return result;
	}

	/**
	 * @param operateName
	 * @param param
	 * @return String
	 */
	public static String getOpValidateMessage(String operateName, List<String> param) {
		String format = "";
		// An empty param list yields "". For param ["A","B"] and operateName "Submit", the join
		// gives "A、B" for %1$s and "Submit" for %2$s.
		if (param.size() > 0) {
			String join = kd.bos.dataentity.utils.StringUtils.join(param.toArray(), "、");
			format = String.format(ResManager.loadKDString("只有%1$s的数据才允许“%2$s”。",
					"CommonUtils_0", "scmc-conm-common", new Object[0]), join,
					operateName);
		}
		return format;
	}

	/**
	 * @param valueSet
	 * @return 转化set集合为('a','b','c',...)的字符串并返回，集合为空时返回('null')
	 */
	public static String setToString(Set valueSet) {
		StringBuilder returnValue = new StringBuilder();
		returnValue.append('(');
		// For {"a", "O'Neil", " ", null} this yields ('a','O''Neil'), because blank and null
		// entries are skipped. If every entry is skipped the result is "()".
		if (null != valueSet && valueSet.size() != 0) {
			Iterator it = valueSet.iterator();
			boolean flag = false;
			String tempValue = null;
			Object obj = null;
			while (it.hasNext()) {
				obj = it.next();
				if (obj instanceof String) {
					tempValue = (String) obj;
				} else {
					tempValue = obj == null ? null : obj.toString();
				}
				if (tempValue != null && tempValue.trim().length() != 0) {
					// flag places commas only between values that were actually written, so
					// skipped entries leave no stray commas.
					if (flag) {
						returnValue.append(',');
					}
					returnValue.append('\'');
					// 转义单引号，防止拼接后的SQL被注入
					returnValue.append(tempValue.replace("'", "''"));
					returnValue.append('\'');
					flag = true;
				}
			}
		} else {
			returnValue.append("'null'");
		}
		returnValue.append(')');
		return returnValue.toString();
	}

	public static String sha256Base16(byte[] bytes) {
		// Guava's HashCode.toString gives the digest as lowercase hexadecimal, 64 characters long.
		return Hashing.sha256().hashBytes(bytes).toString();
	}
}
