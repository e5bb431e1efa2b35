// Stand-in for the platform's DynamicObject: a row of named values of one entity type.
package kd.bos.dataentity.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityType;

public class DynamicObject {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public DynamicObject(IDataEntityType type) {
	}

	public void set(String name, Object value) {
		values.put(name, value);
	}

	public Object get(String name) {
		return values.get(name);
	}

	// the values by name, as the serializer writes and reads them
	public Map<String, Object> getValues() {
		return values;
	}

	public Object getPkValue() {
		return get("id");
	}

	public long getLong(String name) {
		return ((Number) get(name)).longValue();
	}
}
