// Stand-in for the platform's DataEntitySerializer: one JSON text of each object's values.
package kd.bos.dataentity.serialization;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;

public class DataEntitySerializer {
	public static String[] serializerToListString(IDataEntityType dt, List<DynamicObject> list,
			DataEntitySerializerOption option) {
		String[] ss = new String[list.size()];
		for (int i = 0; i < ss.length; i++) {
			ss[i] = SerializationUtils.toJsonString(list.get(i).getValues());
		}
		return ss;
	}

	@SuppressWarnings("unchecked")
	public static void deserializerFromListString(List<DynamicObject> list, IDataEntityType dt, String[] ss) {
		for (String s : ss) {
			DynamicObject obj = new DynamicObject(dt);
			obj.getValues().putAll(SerializationUtils.fromJsonString(s, Map.class));
			list.add(obj);
		}
	}
}
