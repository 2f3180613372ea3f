package app.pellalia.fakevideocall.model;

/**
 * One saved caller: name, number and the file paths of the picture and the video. Stored as part
 * of the JSON list under "caller".
 */
public class Caller {
    String name, number, imagePath, videoPath;

    public Caller(String name, String number, String imagePath, String videoPath) {
        this.name = name;
        this.number = number;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
