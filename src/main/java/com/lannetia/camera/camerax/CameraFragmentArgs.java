/*
 * Holds the five navigation arguments a camera screen reads: two booleans, a non-null result path,
 * and integer photo width and height. fromBundle reads them out of a Bundle and toBundle writes
 * them back under the same keys. Both go through one untyped HashMap keyed by those strings. The
 * nested Builder starts from fresh values or from an existing instance, lets single values be
 * replaced, and build copies its map into a new instance. The getters unbox stored values, so they
 * need every key present, which each construction path here ensures.
 */
package com.lannetia.camera.camerax;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class CameraFragmentArgs implements NavArgs {
  /**
   * Keyed by the Bundle key names; values are boxed Boolean and Integer objects and a String.
   */
  private final HashMap arguments = new HashMap();

  private CameraFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later Builder setter calls do not change an instance already
   * built.
   */
  private CameraFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CameraFragmentArgs fromBundle(Bundle bundle) {
    CameraFragmentArgs __result = new CameraFragmentArgs();
    // Sets the class loader the bundle uses when unparcelling its contents; this changes the
    // bundle passed in.
    bundle.setClassLoader(CameraFragmentArgs.class.getClassLoader());
    // Each key is required. A missing key throws IllegalArgumentException at once, so a returned
    // instance always holds all five values.
    if (bundle.containsKey("with_cropper")) {
      boolean withCropper = bundle.getBoolean("with_cropper");
      __result.arguments.put("with_cropper", withCropper);
    } else {
      throw new IllegalArgumentException("Required argument \"with_cropper\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("with_front_camera")) {
      boolean withFrontCamera = bundle.getBoolean("with_front_camera");
      __result.arguments.put("with_front_camera", withFrontCamera);
    } else {
      throw new IllegalArgumentException("Required argument \"with_front_camera\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("result_path")) {
      String resultPath;
      resultPath = bundle.getString("result_path");
      // A key that is present but maps to null is rejected too, so getResultPath is non-null for
      // any instance made here.
      if (resultPath == null) {
        throw new IllegalArgumentException("Argument \"result_path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("result_path", resultPath);
    } else {
      throw new IllegalArgumentException("Required argument \"result_path\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("photo_width")) {
      // No range check is made, so zero or negative sizes are stored as given.
      int photoWidth = bundle.getInt("photo_width");
      __result.arguments.put("photo_width", photoWidth);
    } else {
      throw new IllegalArgumentException("Required argument \"photo_width\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("photo_height")) {
      int photoHeight = bundle.getInt("photo_height");
      __result.arguments.put("photo_height", photoHeight);
    } else {
      throw new IllegalArgumentException("Required argument \"photo_height\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getWithCropper() {
    // Unboxing cast that needs the key present; every construction path in this class stores it.
    return (boolean) arguments.get("with_cropper");
  }

  public boolean getWithFrontCamera() {
    return (boolean) arguments.get("with_front_camera");
  }

  @NonNull
  public String getResultPath() {
    return (String) arguments.get("result_path");
  }

  public int getPhotoWidth() {
    return (int) arguments.get("photo_width");
  }

  public int getPhotoHeight() {
    return (int) arguments.get("photo_height");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // Only keys present in the map are written, and they are the keys fromBundle reads, so a round
    // trip gives an equal instance.
    Bundle __result = new Bundle();
    if (arguments.containsKey("with_cropper")) {
      boolean withCropper = (boolean) arguments.get("with_cropper");
      __result.putBoolean("with_cropper", withCropper);
    }
    if (arguments.containsKey("with_front_camera")) {
      boolean withFrontCamera = (boolean) arguments.get("with_front_camera");
      __result.putBoolean("with_front_camera", withFrontCamera);
    }
    if (arguments.containsKey("result_path")) {
      String resultPath = (String) arguments.get("result_path");
      __result.putString("result_path", resultPath);
    }
    if (arguments.containsKey("photo_width")) {
      int photoWidth = (int) arguments.get("photo_width");
      __result.putInt("photo_width", photoWidth);
    }
    if (arguments.containsKey("photo_height")) {
      int photoHeight = (int) arguments.get("photo_height");
      __result.putInt("photo_height", photoHeight);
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
    CameraFragmentArgs that = (CameraFragmentArgs) object;
    // Compares the presence of each key and then its value. The result path uses equals; the
    // booleans and ints use ==.
    if (arguments.containsKey("with_cropper") != that.arguments.containsKey("with_cropper")) {
      return false;
    }
    if (getWithCropper() != that.getWithCropper()) {
      return false;
    }
    if (arguments.containsKey("with_front_camera") != that.arguments.containsKey("with_front_camera")) {
      return false;
    }
    if (getWithFrontCamera() != that.getWithFrontCamera()) {
      return false;
    }
    if (arguments.containsKey("result_path") != that.arguments.containsKey("result_path")) {
      return false;
    }
    if (getResultPath() != null ? !getResultPath().equals(that.getResultPath()) : that.getResultPath() != null) {
      return false;
    }
    if (arguments.containsKey("photo_width") != that.arguments.containsKey("photo_width")) {
      return false;
    }
    if (getPhotoWidth() != that.getPhotoWidth()) {
      return false;
    }
    if (arguments.containsKey("photo_height") != that.arguments.containsKey("photo_height")) {
      return false;
    }
    if (getPhotoHeight() != that.getPhotoHeight()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the fields with multiplier 31 in equals order, so equal instances hash alike. Example
    // with both flags true, path hash h, width 640 and height 480: 1 becomes 32, then 993, then
    // 30783+h, then 31*(30783+h)+640, then that times 31 plus 480, with int overflow wrapping.
    result = 31 * result + (getWithCropper() ? 1 : 0);
    result = 31 * result + (getWithFrontCamera() ? 1 : 0);
    result = 31 * result + (getResultPath() != null ? getResultPath().hashCode() : 0);
    result = 31 * result + getPhotoWidth();
    result = 31 * result + getPhotoHeight();
    return result;
  }

  @Override
  public String toString() {
    // Reads each value through the getters, so it shows the same values equals compares.
    return "CameraFragmentArgs{"
        + "withCropper=" + getWithCropper()
        + ", withFrontCamera=" + getWithFrontCamera()
        + ", resultPath=" + getResultPath()
        + ", photoWidth=" + getPhotoWidth()
        + ", photoHeight=" + getPhotoHeight()
        + "}";
  }

  /**
   * Mutable builder. build copies the current map, so one builder can yield several independent
   * instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so builder changes leave the original unchanged.
     */
    public Builder(CameraFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Stores all five values and rejects a null result path, so build always yields a complete
     * instance.
     */
    public Builder(boolean withCropper, boolean withFrontCamera, @NonNull String resultPath,
        int photoWidth, int photoHeight) {
      this.arguments.put("with_cropper", withCropper);
      this.arguments.put("with_front_camera", withFrontCamera);
      if (resultPath == null) {
        throw new IllegalArgumentException("Argument \"result_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("result_path", resultPath);
      this.arguments.put("photo_width", photoWidth);
      this.arguments.put("photo_height", photoHeight);
    }

    public CameraFragmentArgs build() {
      CameraFragmentArgs result = new CameraFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setWithCropper(boolean withCropper) {
      this.arguments.put("with_cropper", withCropper);
      return this;
    }

    @NonNull
    public Builder setWithFrontCamera(boolean withFrontCamera) {
      this.arguments.put("with_front_camera", withFrontCamera);
      return this;
    }

    @NonNull
    public Builder setResultPath(@NonNull String resultPath) {
      // Null is rejected here as in the constructor, keeping the result path non-null.
      if (resultPath == null) {
        throw new IllegalArgumentException("Argument \"result_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("result_path", resultPath);
      return this;
    }

    @NonNull
    public Builder setPhotoWidth(int photoWidth) {
      this.arguments.put("photo_width", photoWidth);
      return this;
    }

    @NonNull
    public Builder setPhotoHeight(int photoHeight) {
      this.arguments.put("photo_height", photoHeight);
      return this;
    }

    /**
     * These read the builder's own map and reflect every setter call made so far.
     */
    public boolean getWithCropper() {
      return (boolean) arguments.get("with_cropper");
    }

    public boolean getWithFrontCamera() {
      return (boolean) arguments.get("with_front_camera");
    }

    @NonNull
    public String getResultPath() {
      return (String) arguments.get("result_path");
    }

    public int getPhotoWidth() {
      return (int) arguments.get("photo_width");
    }

    public int getPhotoHeight() {
      return (int) arguments.get("photo_height");
    }
  }
}
