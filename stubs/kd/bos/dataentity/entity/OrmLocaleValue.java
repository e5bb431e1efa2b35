// Stand-in for the platform's OrmLocaleValue: a text in the current language.
package kd.bos.dataentity.entity;

public class OrmLocaleValue {
	private final String localeValue;

	public OrmLocaleValue(String localeValue) {
		this.localeValue = localeValue;
	}

	public String getLocaleValue() {
		return localeValue;
	}
}
