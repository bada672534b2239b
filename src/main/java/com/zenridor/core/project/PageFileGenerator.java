package com.zenridor.core.project;

import com.zenridor.core.project.model.TPage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.openide.util.Exceptions;

/**
 * Writes the runtime .htm files of a project: each page at its size, and the nav page.
 */
public class PageFileGenerator {

    private static final PageFileGenerator INSTANCE = new PageFileGenerator();

    public static PageFileGenerator getInstance() {
        return INSTANCE;
    }

    /**
     * Writes an empty page of width x height pixels to path.
     */
    public void generatePageHtmlByInit(String path, int width, int height) {
        write(path, "<div id=\"page\" style=\"position:relative;width:" + width + "px;height:" + height
                + "px\"></div>");
    }

    /**
     * Writes the nav page to path, with a link to each page given; null gives an empty nav.
     */
    public void generateNavHtml(String path, List<TPage> pages) {
        StringBuilder links = new StringBuilder();
        if (pages != null) {
            for (TPage page : pages) {
                links.append("<a href=\"").append(page.getPageName()).append(".htm\">")
                        .append(page.getPageTitle()).append("</a>\n");
            }
        }
        write(path, "<div id=\"nav\">\n" + links + "</div>");
    }

    private void write(String path, String body) {
        String name = new File(path).getName();
        String html = "<html>\n<head><meta charset=\"UTF-8\"><title>" + name.substring(0, name.lastIndexOf('.'))
                + "</title></head>\n<body style=\"margin:0\">\n" + body + "\n</body>\n</html>\n";
        try {
            Files.write(new File(path).toPath(), html.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
}
