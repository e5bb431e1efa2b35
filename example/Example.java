// A caller of CommonUtils: runs a few of its jobs on the words given.
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.scmc.conm.utils.CommonUtils;

public class Example {
	public static void main(String[] args) {
		IDataEntityType type = new IDataEntityType() {};
		DynamicObjectCollection rows = new DynamicObjectCollection();
		// Each word becomes a row whose id is 100 plus its position, as a long: the words "x y"
		// give ids 100 and 101.
		for (int i = 0; i < args.length; i++) {
			DynamicObject row = new DynamicObject(type);
			row.set("id", 100L + i);
			row.set("name", args[i]);
			rows.add(row);
		}
		String json = CommonUtils.serializerDynamicObjectList(rows, type);
		System.out.println("serialized: " + json);
		// A fresh collection is filled from the JSON, so the ids printed come from the round trip
		// and not from the rows built above.
		DynamicObjectCollection back = new DynamicObjectCollection();
		CommonUtils.deserializerDynamicObjectList(back, type, json);
		System.out.println("ids read back: " + CommonUtils.getIdList(back));
		// This needs at least one word; with exactly one word, that word is compared with itself.
		System.out.println("first word changed to last: " + CommonUtils.isRealChanged(args[0], args[args.length - 1]));
		// LinkedHashSet keeps the words in the order given and drops repeats before setToString
		// sees them.
		System.out.println("setToString: " + CommonUtils.setToString(new LinkedHashSet<>(Arrays.asList(args))));
		String text = String.join(" ", args);
		System.out.println("urlEncode: " + CommonUtils.urlEncode(text, "UTF-8"));
		System.out.println("message: " + CommonUtils.getOpValidateMessage("审核", Arrays.asList(args)));
		// Hashing the UTF-8 bytes gives the same digest whatever the platform's default charset
		// is.
		System.out.println("sha256: " + CommonUtils.sha256Base16(text.getBytes(StandardCharsets.UTF_8)));
	}
}
