/*
 * Gathers small single-method callbacks for event storage, JSON reading and task completion into
 * one class, where the integer kind picks the branch inside apply and readJson. Shared instances
 * with kinds 1 to 8 are created once as constants. apply runs a transport-context query for kind
 * 1, reports whether a cursor has rows for kind 2, and reads the next row's first column as a Long
 * for any other kind. readJson parses a filename-and-contents object for kind 6 and delegates to
 * JsonMapper otherwise, while getTargetSdk, onComplete and onEvent behave the same for every kind.
 */
package transport;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import config.ConfigConstants;

import encoder.ObjectEncoderRegistry;

import encoding.Encoding;

import events.Event;
import events.EventStore;

import java.io.IOException;
import java.util.Objects;

import persistence.CursorMappers;
import persistence.SqliteEventStore;

import platform.Function;

import sentinel.NullSentinels;

import tasks.OnCompleteListener;
import tasks.Task;

import transform.JsonMapper;

/** Shared implementation of several single-method interfaces; {@code kind} selects the behaviour. */
public final class MultiTaskHandler
        implements SqliteEventStore.Mapper,
        Function.ApplyFunction,
        EventStore.Handler,
        JsonMapper.Parser,
        OnCompleteListener {
  /**
   * Each constant holds nothing but its kind, so one instance can be shared wherever its callback
   * is needed.
   */
  public static final MultiTaskHandler TRANSPORT_CONTEXTS_QUERY = new MultiTaskHandler(1);
  public static final MultiTaskHandler HAS_ROWS_QUERY = new MultiTaskHandler(2);
  public static final MultiTaskHandler LAST_ROW_ID_QUERY = new MultiTaskHandler(3);
  public static final MultiTaskHandler READ_JSON_FILE = new MultiTaskHandler(4);
  public static final MultiTaskHandler ENCODED_CONTENTS = new MultiTaskHandler(5);
  public static final MultiTaskHandler NOOP_HANDLER = new MultiTaskHandler(6);
  public static final MultiTaskHandler STATUS_HANDLER = new MultiTaskHandler(7);
  public static final MultiTaskHandler DEFAULT_HANDLER = new MultiTaskHandler(8);

  public final int kind;

  public MultiTaskHandler(int i) {
    this.kind = i;
  }

  /** Runs the database or cursor step selected by {@code kind}. */
  @Override
  public Object apply(Object input) {
    switch (kind) {
      case 1:
        {
          SQLiteDatabase database = (SQLiteDatabase) input;
          Encoding encoding = SqliteEventStore.DEFAULT_ENCODING;
          // The join keeps only contexts with at least one stored event, and DISTINCT returns each
          // such context once; reading the rows is left to tryWithCursor with the
          // transport-context mapper.
          return SqliteEventStore.tryWithCursor(
              database.rawQuery(
                  "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                  new String[0]),
              CursorMappers.READ_TRANSPORT_CONTEXTS);
        }
      case 2:
        {
          Cursor cursor = (Cursor) input;
          Encoding encoding = SqliteEventStore.DEFAULT_ENCODING;
          // Any row count above zero gives true, and an empty cursor gives false.
          return cursor.getCount() > 0;
        }
      default:
        {
          Cursor cursor = (Cursor) input;
          Encoding encoding = SqliteEventStore.DEFAULT_ENCODING;
          // Advances one row and returns column 0 as a Long, e.g. a row holding 42 yields 42L; an
          // exhausted or empty cursor yields null.
          return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
        }
    }
  }

  @Override
  public Object readJson(JsonReader reader) throws IOException {
    switch (kind) {
      case 6:
        {
          ObjectEncoderRegistry encoder = JsonMapper.ENCODER;
          // Keys may come in any order, and unrecognised keys are skipped so extra fields do not
          // break parsing.
          reader.beginObject();
          String filename = null;
          byte[] contents = null;
          while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("filename")) {
              filename = reader.nextString();
              Objects.requireNonNull(filename, "Null filename");
            } else if (name.equals("contents")) {
              // Contents are Base64 text decoded with NO_WRAP, the form without line breaks.
              contents = Base64.decode(reader.nextString(), Base64.NO_WRAP);
              Objects.requireNonNull(contents, "Null contents");
            } else {
              reader.skipValue();
            }
          }
          reader.endObject();
          // Missing names are collected so one error lists all of them; e.g. an object with
          // neither key throws "Missing required properties: filename contents".
          String missing = filename == null ? " filename" : "";
          if (contents == null) {
            missing = missing + " contents";
          }
          if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
          }
          // Reached only once both values are present; the third constructor argument is null.
          return new com.google.firebase.crashlytics.internal.model.f_2(filename, contents, null);
        }
      default:
        // Every kind other than 6 uses the shared JsonMapper parser.
        return JsonMapper.parse(reader);
    }
  }

  /**
   * Returns the targetSdkVersion of the given context's application, or an empty string if there is
   * no application info.
   */
  @Override
  public String getTargetSdk(Object obj) {
    Context context = (Context) obj;

    ApplicationInfo applicationInfo = context.getApplicationInfo();
    return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
  }

  /** Always yields 403. */
  @Override
  public Object onComplete(Task task) {
    Object none = NullSentinels.NONE;
    return Integer.valueOf(403);
  }

  @Override
  public void onEvent(Event event) {
    int code = ConfigConstants.DEFAULT_CODE;
  }
}
