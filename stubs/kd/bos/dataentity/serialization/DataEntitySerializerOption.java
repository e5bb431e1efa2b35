// Stand-in for the platform's DataEntitySerializerOption: the default options.
package kd.bos.dataentity.serialization;

public class DataEntitySerializerOption {
}
