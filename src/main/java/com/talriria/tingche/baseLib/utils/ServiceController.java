/*
 * Keeps a process-wide registry of Service objects and finds one by its simple class name. The
 * list is static and the controller is a singleton created on the first getInstance call, so every
 * caller sees the same entries. Entries stay until removeService is called with the same object.
 */
package com.talriria.tingche.baseLib.utils;

import android.app.Service;

import java.util.LinkedList;
import java.util.List;

public class ServiceController {

    private static List<Service> services=new LinkedList<>();

    public void addService(Service service) {
        if (!services.contains(service)) {
            services.add(service);
        }
    }

    public Service getService(String name) {
        Service  service = null;
        for (int i = 0; i < services.size(); i++) {
            String serviceName = services.get(i).toString();
            // simple class name taken from the default toString(), e.g. "pkg.MyService@1a2b"
            serviceName = serviceName.substring(serviceName.lastIndexOf(".")+1, serviceName.indexOf("@"));
            // The loop has no break, so if several registered services share a simple name the
            // last one in the list is returned, and null if none matches.
            if(serviceName.equals(name)){
                service = services.get(i);
            }

        }
        return service;
    }

    public void removeService(Service service) {
        if (services.contains(service)) {
            services.remove(service);
        }
    }

    private ServiceController() {
    }

    static class Holder {
        public static final ServiceController INSTANCE = new ServiceController();
    }

    public static ServiceController getInstance() {
        return Holder.INSTANCE;
    }
}
