package torvitix.appupdatechecker.softwareupdate.systemupdater.model;

/**
 * One row of the details screen: a name and its detail.
 */
public class Info {

    private String name;
    private String detail;

    public Info(String name, String detail) {
        this.name = name;
        this.detail = detail;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }
}
