package app.shop;

/**
 * One field of the new-order form: its key, label, kind ("input", "select" or "checkbox"), length,
 * current value and, for select and checkbox, the choices.
 */
public class OrderField {
	public String name;
	public String nameCn;
	public String type;
	public int maxSize;
	public String value;
	public String[] typeOptions;
}
