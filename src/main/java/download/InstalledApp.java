package download;

/**
 * An app installed on the device: its package and version code.
 */
public class InstalledApp {
	public String packageName;
	public int versionCode;

	public InstalledApp(String packageName, int versionCode) {
		this.packageName = packageName;
		this.versionCode = versionCode;
	}
}
