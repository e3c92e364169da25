/*
 * Describes one navigation action from the camera screen, carrying a cropper flag, a file path and
 * a result path. The static factory builds an ActionCameraToConfirm, whose setters can replace
 * values in place. The navigation library then calls getActionId and getArguments to perform the
 * move. The keys getArguments writes are the three keys PhotoConfirmFragmentArgs.fromBundle
 * requires.
 */
package com.lannetia.camera.camerax;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lannetia.camera.R;

import java.util.HashMap;

@SuppressWarnings("unused")
@SuppressLint("RestrictedApi")
public class CameraFragmentDirections {
  private CameraFragmentDirections() {
  }

  @NonNull
  public static ActionCameraToConfirm actionCameraToConfirm(boolean withCropper,
      @NonNull String filePath, @NonNull String resultPath) {
    // A null path makes the constructor throw IllegalArgumentException, so no action is returned.
    return new ActionCameraToConfirm(withCropper, filePath, resultPath);
  }

  @SuppressWarnings("unused")
  @SuppressLint("RestrictedApi")
  public static class ActionCameraToConfirm implements NavDirections {
    /**
     * String keys to boxed values. The constructor fills all three, so the getters always find a
     * value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The flag is stored first, then each path is null-checked before it is stored; a null file
     * path throws before the result path is examined.
     */
    private ActionCameraToConfirm(boolean withCropper, @NonNull String filePath,
        @NonNull String resultPath) {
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

    @NonNull
    public ActionCameraToConfirm setWithCropper(boolean withCropper) {
      this.arguments.put("with_cropper", withCropper);
      return this;
    }

    @NonNull
    public ActionCameraToConfirm setFilePath(@NonNull String filePath) {
      if (filePath == null) {
        throw new IllegalArgumentException("Argument \"file_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("file_path", filePath);
      return this;
    }

    @NonNull
    public ActionCameraToConfirm setResultPath(@NonNull String resultPath) {
      if (resultPath == null) {
        throw new IllegalArgumentException("Argument \"result_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("result_path", resultPath);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so editing it does not change this action.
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
    public int getActionId() {
      // Resource id of the navigation action; equals and hashCode include it as well.
      return R.id.action_camera_to_confirm;
    }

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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCameraToConfirm that = (ActionCameraToConfirm) object;
      if (arguments.containsKey("with_cropper") != that.arguments.containsKey("with_cropper")) {
        return false;
      }
      if (getWithCropper() != that.getWithCropper()) {
        return false;
      }
      if (arguments.containsKey("file_path") != that.arguments.containsKey("file_path")) {
        return false;
      }
      // Paths are compared with equals; the null branch applies only if a path were absent, which
      // the constructor prevents.
      if (getFilePath() != null ? !getFilePath().equals(that.getFilePath()) : that.getFilePath() != null) {
        return false;
      }
      if (arguments.containsKey("result_path") != that.arguments.containsKey("result_path")) {
        return false;
      }
      if (getResultPath() != null ? !getResultPath().equals(that.getResultPath()) : that.getResultPath() != null) {
        return false;
      }
      // The action id is compared too, so two actions are equal only when all values and the
      // action id agree.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getWithCropper() ? 1 : 0);
      result = 31 * result + (getFilePath() != null ? getFilePath().hashCode() : 0);
      result = 31 * result + (getResultPath() != null ? getResultPath().hashCode() : 0);
      // The action id is folded in last, after the three arguments, in the same order equals
      // checks them.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCameraToConfirm(actionId=" + getActionId() + "){"
          + "withCropper=" + getWithCropper()
          + ", filePath=" + getFilePath()
          + ", resultPath=" + getResultPath()
          + "}";
    }
  }
}
