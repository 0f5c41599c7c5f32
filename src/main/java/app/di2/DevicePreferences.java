package app.di2;

import app.device.DeviceInfoSource;
import com.jalvevel.data.session.SessionRepository;
import kotlin.Lazy;
import session.Session;
import t7.Preferences;

/** What the feedback mail tells: the device (MainApp's DeviceInfo) and the signed-in employee. */
public final class DevicePreferences implements Preferences {
    public final DeviceInfoSource device;
    public final Lazy<SessionRepository> session;

    public DevicePreferences(DeviceInfoSource device, Lazy<SessionRepository> session) {
        this.device = device;
        this.session = session;
    }

    @Override
    public String getOsVersion() {
        return device.getOsVersion();
    }

    @Override
    public String getDeviceModel() {
        return device.getDeviceName();
    }

    /** The signed-in employee's id, once the session is loaded; empty before. */
    @Override
    public String getUserId() {
        Session current = session.getValue().cachedSession;
        return current == null || current.employee == null ? "" : current.employee.employeeId.value;
    }
}
