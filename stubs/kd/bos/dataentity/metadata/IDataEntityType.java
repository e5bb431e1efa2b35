// Stand-in for the platform's IDataEntityType: the entity type a DynamicObject is of.
package kd.bos.dataentity.metadata;

public interface IDataEntityType {
}
