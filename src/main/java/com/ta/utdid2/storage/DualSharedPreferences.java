/*
 * Mirrors one named preference set between the app's private SharedPreferences and an
 * ExternalSharedPrefs copy in a directory on external storage. The constructor reads the mount
 * state and opens the external copy when it can be read. It then reconciles the two sides by
 * copying one whole set over the other, choosing the winner by "t", or by "t2" when
 * useSecondaryTimestamp is set. putString and remove only stage changes in both editors through
 * prepareEditors. Nothing is persisted until commit(), which stamps "t" in the default mode,
 * commits both sides and re-fetches the handles; getString flushes unsaved external state first,
 * then prefers a non-empty local value.
 */
package com.ta.utdid2.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.common.utils.StringUtils;

import java.io.File;
import java.util.Map;

/**
 * Keeps a set of preferences both in the app's SharedPreferences and in a copy
 * on external storage, syncing the two by their stored timestamps.
 */
public class DualSharedPreferences
{
  /**
   * Name of the preference set, used both for the local SharedPreferences and for the external
   * copy.
   */
  private String prefsName;
  /**
   * Directory under the external storage root that holds the external copy; an empty name keeps
   * the constructor from opening the external side.
   */
  private String storageDirName;
  private boolean keepLocal;
  private SharedPreferences prefs = null;
  private ExternalSharedPrefs sdPrefs = null;
  /**
   * Set from the mount state in the constructor: "mounted" makes both flags true, "mounted_ro"
   * makes only externalReadable true, and any other state leaves both false; externalWritable
   * decides whether sdEditor is ever created.
   */
  private boolean externalReadable = false;
  private boolean externalWritable = false;
  /**
   * Both editors are created lazily by prepareEditors and kept for reuse across commits; sdEditor
   * stays null while external storage is not writable.
   */
  private SharedPreferences.Editor prefsEditor = null;
  private ExternalSharedPrefs.Editor sdEditor = null;
  /**
   * Chooses the reconciliation key: false compares "t" and stamps "t" on every commit, while true
   * compares "t2" and never writes "t".
   */
  private boolean useSecondaryTimestamp;
  private Context mContext;
  private ExternalStorage sdStorage = null;

  public DualSharedPreferences(Context context, String dirName, String name, boolean keepLocal, boolean useSecondaryTimestamp)
  {
    this.keepLocal = keepLocal;
    this.useSecondaryTimestamp = useSecondaryTimestamp;
    this.prefsName = name;
    this.storageDirName = dirName;
    this.mContext = context;
    // Stays 0 when context is null, so a missing context counts as an empty local copy.
    long localTime = 0L;

    if (context != null)
    {
      this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
      localTime = this.prefs.getLong("t", 0L);
    }

    long externalTime = 0L;
    String state = null;
    try
    {
      state = Environment.getExternalStorageState();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // A null or empty state, including the case where getExternalStorageState threw, is treated as
    // unmounted.
    if (!StringUtils.isEmpty(state))
    {
      if (state.equals("mounted"))
      {
        this.externalReadable = true;
        this.externalWritable = true;
      }
      else if (state.equals("mounted_ro"))
      {
        this.externalReadable = true;
        this.externalWritable = false;
      }
      else
      {
        this.externalReadable = false;
        this.externalWritable = false;
      }

    }
    else
    {
      this.externalReadable = false;
      this.externalWritable = false;
    }

    // A writable state is always also readable here, so this test reduces to externalReadable.
    if ((this.externalReadable) || (this.externalWritable))
    {
      if ((context != null) && (!StringUtils.isEmpty(dirName)))
      {
        this.sdStorage = openSdStorage(dirName);
        if (this.sdStorage != null)
        {
          // Any exception while opening or syncing the external copy is swallowed below, so
          // construction still finishes with whatever handles were obtained.
          try
          {
            this.sdPrefs = this.sdStorage.getSharedPreferences(name, 0);
            externalTime = this.sdPrefs.getLong("t", 0L);

            // "t" is the last write time (newer copy wins), "t2" the creation time (older copy wins)
            if (!useSecondaryTimestamp)
            {
              // Example: local t=500 and external t=300 copies local over external, and external
              // 300 over local 200 copies inward. A tie also pushes local outward, and because
              // copying clears the target and carries "t" along, both sides end with the same "t".
              if (localTime > externalTime)
              {
                copyToExternal(this.prefs, this.sdPrefs);
                // The handle is fetched again from storage after the copy, so later reads go
                // through a new instance.
                this.sdPrefs = this.sdStorage.getSharedPreferences(name, 0);
              }
              else if (localTime < externalTime)
              {
                copyToInternal(this.sdPrefs, this.prefs);
                this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
              }
              else if (localTime == externalTime)
              {
                copyToExternal(this.prefs, this.sdPrefs);
                this.sdPrefs = this.sdStorage.getSharedPreferences(name, 0);
              }
            }
            else
            {
              // These overwrite localTime and externalTime, so the check after this block compares
              // "t2" values in this mode.
              localTime = this.prefs.getLong("t2", 0L);
              externalTime = this.sdPrefs.getLong("t2", 0L);
              // Example: local t2=1000 and external t2=2000 means local is older and nonzero, so
              // local overwrites external; a zero on one side means that side has no creation
              // time, and the other side wins.
              if ((localTime < externalTime) && (localTime > 0L))
              {
                copyToExternal(this.prefs, this.sdPrefs);
                this.sdPrefs = this.sdStorage.getSharedPreferences(name, 0);
              }
              else if ((localTime > externalTime) && (externalTime > 0L))
              {
                copyToInternal(this.sdPrefs, this.prefs);
                this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
              }
              else if ((localTime == 0L) && (externalTime > 0L))
              {
                copyToInternal(this.sdPrefs, this.prefs);
                this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
              }
              else if ((externalTime == 0L) && (localTime > 0L))
              {
                copyToExternal(this.prefs, this.sdPrefs);
                this.sdPrefs = this.sdStorage.getSharedPreferences(name, 0);
              }
              else if (localTime == externalTime)
              {
                copyToExternal(this.prefs, this.sdPrefs);
                this.sdPrefs = this.sdStorage.getSharedPreferences(name, 0);
              }
            }
          }
          catch (Exception e)
          {
          }
        }
      }
    }

    // Equal and nonzero times mean the copies already agree, so no new "t2" is written. In the
    // default mode, t of 500 against 300 skips this return and restamps "t2" on both sides, even
    // though a copy just ran.
    if ((localTime == externalTime) && ((localTime != 0L) || (externalTime != 0L))) {
      return;
    }
    long now = System.currentTimeMillis();
    // In the default mode "t2" is rewritten whenever the early return is not taken; in secondary
    // mode it is written only when neither side has a "t2" yet, so an existing creation time is
    // kept.
    if ((!this.useSecondaryTimestamp) || ((this.useSecondaryTimestamp) && (localTime == 0L) && (externalTime == 0L)))
    {
      if (this.prefs != null)
      {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong("t2", now);
        editor.commit();
      }

      try
      {
        // sdPrefs is null when external storage was unavailable or opening failed, and then only
        // the local stamp is written.
        if (this.sdPrefs != null)
        {
          ExternalSharedPrefs.Editor externalEditor = this.sdPrefs.edit();
          externalEditor.putLong("t2", now);
          externalEditor.commit();
        }
      }
      catch (Exception e)
      {
      }
    }
  }

  /**
   * Also stores the new ExternalStorage in sdStorage as a side effect; returns null when
   * getStorageDir yields null.
   */
  private ExternalStorage openSdStorage(String dirName)
  {
    File dir = getStorageDir(dirName);
    if (dir != null)
    {
      this.sdStorage = new ExternalStorage(dir.getAbsolutePath());
      return this.sdStorage;
    }
    return null;
  }

  private File getStorageDir(String dirName)
  {
    File dir = null;

    File root = Environment.getExternalStorageDirectory();
    if (root != null)
    {
      // Path is root, separator, then dirName, for example root "/sd" and dirName "x" give
      // "/sd/x". The File is returned whether or not mkdirs succeeds, and null is returned only
      // when the storage root is null.
      dir = new File(String.format("%s%s%s", new Object[] { root.getAbsolutePath(), File.separator, dirName }));
      if (!dir.exists())
      {
        dir.mkdirs();
      }
    }
    return dir;
  }

  /**
   * Replaces the target's contents. clear() runs before the puts, so keys absent from source
   * disappear, and the timestamps "t" and "t2" are copied like any other key.
   */
  private void copyToExternal(SharedPreferences source, ExternalSharedPrefs target)
  {
    if ((source == null) || (target == null)) {
      return;
    }
    ExternalSharedPrefs.Editor editor = target.edit();
    if (editor == null) {
      return;
    }
    editor.clear();

    Map<String, ?> map = source.getAll();

    for (Map.Entry<String, ?> entry : map.entrySet())
    {
      String key = entry.getKey();
      Object value = entry.getValue();
      // Only String, Integer, Long, Float and Boolean values are carried over; entries of any
      // other type are dropped from the target.
      if ((value instanceof String)) {
        editor.putString(key, (String)value); } else if ((value instanceof Integer)) {
        editor.putInt(key, ((Integer)value).intValue()); } else if ((value instanceof Long)) {
        editor.putLong(key, ((Long)value).longValue()); } else if ((value instanceof Float)) {
        editor.putFloat(key, ((Float)value).floatValue()); } else if ((value instanceof Boolean))
        editor.putBoolean(key, ((Boolean)value).booleanValue());
    }
    editor.commit();
  }

  /**
   * Mirror of copyToExternal in the other direction: it clears the local set, writes the source's
   * five supported value types, then commits.
   */
  private void copyToInternal(ExternalSharedPrefs source, SharedPreferences target)
  {
    if ((source == null) || (target == null)) {
      return;
    }
    SharedPreferences.Editor editor = target.edit();
    if (editor == null) {
      return;
    }
    editor.clear();

    Map<String, ?> map = source.getAll();

    for (Map.Entry<String, ?> entry : map.entrySet())
    {
      String key = entry.getKey();
      Object value = entry.getValue();
      if ((value instanceof String)) {
        editor.putString(key, (String)value); } else if ((value instanceof Integer)) {
        editor.putInt(key, ((Integer)value).intValue()); } else if ((value instanceof Long)) {
        editor.putLong(key, ((Long)value).longValue()); } else if ((value instanceof Float)) {
        editor.putFloat(key, ((Float)value).floatValue()); } else if ((value instanceof Boolean))
        editor.putBoolean(key, ((Boolean)value).booleanValue());
    }
    editor.commit();
  }

  /**
   * Called before each staged write; through commitIfUnsaved it also flushes an external copy that
   * reports it is not up to date.
   */
  private void prepareEditors()
  {
    if ((this.prefsEditor == null) && (this.prefs != null))
    {
      this.prefsEditor = this.prefs.edit();
    }

    if ((this.externalWritable) && 
      (this.sdEditor == null) && (this.sdPrefs != null))
    {
      this.sdEditor = this.sdPrefs.edit();
    }

    commitIfUnsaved();
  }

  /**
   * Returns the up-to-date flag read before any commit, so true means nothing was flushed. It
   * returns false both when a commit was triggered and when there is no external copy.
   */
  private boolean commitIfUnsaved()
  {
    if (this.sdPrefs != null)
    {
      boolean upToDate = this.sdPrefs.isUpToDate();
      if (!upToDate)
      {
        commit();
      }
      return upToDate;
    }
    return false;
  }

  /**
   * result starts true and turns false if either the local or the external editor commit reports
   * failure.
   */
  public boolean commit()
  {
    boolean result = true;
    long now = System.currentTimeMillis();

    if (this.prefsEditor != null)
    {
      // Only the default mode stamps "t", which is why putString and remove refuse the key "t".
      if ((!this.useSecondaryTimestamp) && (this.prefs != null))
      {
        this.prefsEditor.putLong("t", now);
      }
      result = this.prefsEditor.commit();
    }

    // The local handle is fetched again after the commit so later reads go through a new instance.
    if ((this.prefs != null) && (this.mContext != null))
      this.prefs = this.mContext.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
    String state;
    try
    {
      state = Environment.getExternalStorageState();
    }
    catch (Exception e)
    {
      state = null;
      e.printStackTrace();
    }
    if (!StringUtils.isEmpty(state))
    {
      if (state.equals("mounted"))
      {
        // No external copy existed before, for example when storage was mounted later. It is
        // opened and seeded, with the default mode pushing local data out and secondary mode
        // pulling external data in, then sdEditor is created for future writes; nothing staged is
        // committed externally on this pass.
        if (this.sdPrefs == null)
        {
          ExternalStorage storage = openSdStorage(this.storageDirName);
          if (storage != null)
          {
            this.sdPrefs = storage.getSharedPreferences(this.prefsName, 0);

            if (!this.useSecondaryTimestamp)
              copyToExternal(this.prefs, this.sdPrefs);
            else {
              copyToInternal(this.sdPrefs, this.prefs);
            }
            this.sdEditor = this.sdPrefs.edit();
          }
        }
        else
        {
          // sdEditor can be null here when storage was read-only at construction.
          if (this.sdEditor != null)
          {
            if (!this.sdEditor.commit()) {
              result = false;
            }
          }
        }
      }
      // Re-fetches sdPrefs through sdStorage after writes, also on read-only media when an
      // external copy exists; failures are ignored.
      if ((state.equals("mounted")) || ((state.equals("mounted_ro")) && (this.sdPrefs != null)))
      {
        try
        {
          if (this.sdStorage != null)
          {
            this.sdPrefs = this.sdStorage.getSharedPreferences(this.prefsName, 0);
          }
        }
        catch (Exception e)
        {
        }
      }
    }
    return result;
  }

  public String getString(String key)
  {
    String value = null;

    // Flushes pending external state before reading.
    commitIfUnsaved();

    if (this.prefs != null)
    {
      // An empty stored string counts as missing and falls through to the external copy; "" is
      // returned when neither side has a value.
      value = this.prefs.getString(key, "");
      if (!StringUtils.isEmpty(value))
      {
        return value;
      }
    }

    if (this.sdPrefs != null) {
      return this.sdPrefs.getString(key, "");
    }

    return "";
  }

  public void putString(String key, String value)
  {
    if (StringUtils.isEmpty(key))
    {
      return;
    }
    // "t" is reserved for the commit timestamp.
    if (key.equals("t"))
    {
      return;
    }
    // Changes are only staged in the editors; nothing is persisted until commit() is called.
    prepareEditors();
    if (this.prefsEditor != null) {
      this.prefsEditor.putString(key, value);
    }
    if (this.sdEditor != null)
      this.sdEditor.putString(key, value);
  }

  public void remove(String key)
  {
    if (StringUtils.isEmpty(key))
    {
      return;
    }
    if (key.equals("t"))
    {
      return;
    }
    // Like putString, the key is removed in both editors and persisted only on commit().
    prepareEditors();
    if (this.prefsEditor != null) {
      this.prefsEditor.remove(key);
    }
    if (this.sdEditor != null)
      this.sdEditor.remove(key);
  }
}
