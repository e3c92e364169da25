/*
 * Holds the three navigation arguments a confirm screen reads: a cropper flag, a non-null file
 * path and a non-null result path. fromBundle validates them and copies them out of a Bundle, and
 * toBundle writes them back under the same keys. The Builder creates a new set or copies an
 * existing one and builds new instances from it. Each instance and each builder keeps its values
 * in its own untyped HashMap keyed by the Bundle key names.
 */
package com.lannetia.camera.camerax;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class PhotoConfirmFragmentArgs implements NavArgs {
  /**
   * Keyed by the Bundle key names; values are a boxed Boolean and two Strings.
   */
  private final HashMap arguments = new HashMap();

  private PhotoConfirmFragmentArgs() {
  }

  private PhotoConfirmFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so a Builder changed after build does not affect this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PhotoConfirmFragmentArgs fromBundle(Bundle bundle) {
    PhotoConfirmFragmentArgs __result = new PhotoConfirmFragmentArgs();
    // Sets the class loader used for unparcelling; this changes the bundle passed in.
    bundle.setClassLoader(PhotoConfirmFragmentArgs.class.getClassLoader());
    // Keys are checked in order: flag, file path, result path. The first missing one throws
    // IllegalArgumentException and later keys are not examined.
    if (bundle.containsKey("with_cropper")) {
      boolean withCropper = bundle.getBoolean("with_cropper");
      __result.arguments.put("with_cropper", withCropper);
    } else {
      throw new IllegalArgumentException("Required argument \"with_cropper\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("file_path")) {
      String filePath;
      filePath = bundle.getString("file_path");
      // A key that is present but null is rejected, so getFilePath on a returned instance is
      // non-null.
      if (filePath == null) {
        throw new IllegalArgumentException("Argument \"file_path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("file_path", filePath);
    } else {
      throw new IllegalArgumentException("Required argument \"file_path\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("result_path")) {
      String resultPath;
      resultPath = bundle.getString("result_path");
      if (resultPath == null) {
        throw new IllegalArgumentException("Argument \"result_path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("result_path", resultPath);
    } else {
      throw new IllegalArgumentException("Required argument \"result_path\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getWithCropper() {
    // Unboxes the stored Boolean; every construction path in this class stores this key.
    return (boolean) arguments.get("with_cropper");
  }

  @NonNull
  public String getFilePath() {
    return (String) arguments.get("file_path");
  }

  @NonNull
  public String getResultPath() {
    return (String) arguments.get("result_path");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // Writes each value present under the keys fromBundle reads, so fromBundle(toBundle()) gives
    // an equal instance.
    Bundle __result = new Bundle();
    if (arguments.containsKey("with_cropper")) {
      boolean withCropper = (boolean) arguments.get("with_cropper");
      __result.putBoolean("with_cropper", withCropper);
    }
    if (arguments.containsKey("file_path")) {
      String filePath = (String) arguments.get("file_path");
      __result.putString("file_path", filePath);
    }
    if (arguments.containsKey("result_path")) {
      String resultPath = (String) arguments.get("result_path");
      __result.putString("result_path", resultPath);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PhotoConfirmFragmentArgs that = (PhotoConfirmFragmentArgs) object;
    // Checks each key's presence and then its value, in the same field order hashCode uses.
    if (arguments.containsKey("with_cropper") != that.arguments.containsKey("with_cropper")) {
      return false;
    }
    if (getWithCropper() != that.getWithCropper()) {
      return false;
    }
    if (arguments.containsKey("file_path") != that.arguments.containsKey("file_path")) {
      return false;
    }
    if (getFilePath() != null ? !getFilePath().equals(that.getFilePath()) : that.getFilePath() != null) {
      return false;
    }
    if (arguments.containsKey("result_path") != that.arguments.containsKey("result_path")) {
      return false;
    }
    if (getResultPath() != null ? !getResultPath().equals(that.getResultPath()) : that.getResultPath() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example with the flag false, file path hash f and result path hash r: 1 becomes 31, then
    // 961+f, then 31*(961+f)+r, with int overflow wrapping.
    result = 31 * result + (getWithCropper() ? 1 : 0);
    result = 31 * result + (getFilePath() != null ? getFilePath().hashCode() : 0);
    result = 31 * result + (getResultPath() != null ? getResultPath().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Values come through the getters, matching what equals compares.
    return "PhotoConfirmFragmentArgs{"
        + "withCropper=" + getWithCropper()
        + ", filePath=" + getFilePath()
        + ", resultPath=" + getResultPath()
        + "}";
  }

  /**
   * Mutable builder. Each build copies the current map, so instances built earlier stay unchanged.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PhotoConfirmFragmentArgs original) {
      // Copies the original's map, so setter calls do not reach the original.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Stores the flag, then checks and stores each path in order; a null file path throws before
     * the result path is looked at.
     */
    public Builder(boolean withCropper, @NonNull String filePath, @NonNull String resultPath) {
      this.arguments.put("with_cropper", withCropper);
      if (filePath == null) {
        throw new IllegalArgumentException("Argument \"file_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("file_path", filePath);
      if (resultPath == null) {
        throw new IllegalArgumentException("Argument \"result_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("result_path", resultPath);
    }

    public PhotoConfirmFragmentArgs build() {
      PhotoConfirmFragmentArgs result = new PhotoConfirmFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setWithCropper(boolean withCropper) {
      this.arguments.put("with_cropper", withCropper);
      return this;
    }

    @NonNull
    public Builder setFilePath(@NonNull String filePath) {
      // Keeps the file path non-null, the same rule the constructor and fromBundle apply.
      if (filePath == null) {
        throw new IllegalArgumentException("Argument \"file_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("file_path", filePath);
      return this;
    }

    @NonNull
    public Builder setResultPath(@NonNull String resultPath) {
      if (resultPath == null) {
        throw new IllegalArgumentException("Argument \"result_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("result_path", resultPath);
      return this;
    }

    /**
     * These read the builder's map, so they show values set since construction.
     */
    public boolean getWithCropper() {
      return (boolean) arguments.get("with_cropper");
    }

    @NonNull
    public String getFilePath() {
      return (String) arguments.get("file_path");
    }

    @NonNull
    public String getResultPath() {
      return (String) arguments.get("result_path");
    }
  }
}
